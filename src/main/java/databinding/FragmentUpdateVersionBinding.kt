package databinding

/**
 * fragment_update_version binds to ReturnDialogBinding (its FailureStateBinding): the root
 * layout and the update button, which it names btnCancel.
 */
typealias FragmentUpdateVersionBinding = app.databinding.ReturnDialogBinding
