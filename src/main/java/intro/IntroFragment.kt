package intro

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.widget.Button
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.viewmodel3.ComponentManager
import hiltinternal.GeneratedComponentManager
import io.valretec.authentication.ui.walkthrough.WalkthroughFragment
import io.valretec.prodapp.R
import walkthrough.WalkthroughFragmentInjector

/**
 * Base for WalkthroughFragment: a pager (R.id.pager_introduce) with one page per permission still
 * to ask for, in the order of notGrantedPermissions, and a welcome page last, under one button
 * (R.id.btn_enable). It injects the fragment (its page adapter) on the first attach, tags each
 * page view with the permission it asks for, and ends the walkthrough from the welcome page with
 * RESULT_OK.
 */
abstract class IntroFragment(@LayoutRes contentLayoutId: Int) : Fragment(contentLayoutId),
    GeneratedComponentManager {

    @Volatile
    private var componentManager: ComponentManager? = null
    private val componentLock = Any()
    private var injected = false

    /**
     * Runs when the driver comes back from a screen opened by startIntent.
     */
    private var onReturn: (() -> Unit)? = null

    private val intentLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            val action = onReturn
            onReturn = null
            action?.invoke()
        }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injects only once per fragment instance.
        if (!injected) {
            injected = true
            val injector = generatedComponent() as WalkthroughFragmentInjector
            injector.injectWalkthroughFragment(this as WalkthroughFragment)
        }
    }

    override fun generatedComponent(): Any {
        // Double-checked locking; the volatile field lets the unlocked check see a fully built
        // manager.
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = ComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    /**
     * The view of the page at [position]; it must be laid out.
     */
    abstract fun getItemView(position: Int): View

    /**
     * Prepares the page shown at [position]: its view is tagged with the permission it asks for,
     * or WELCOME_PAGE for the page after them, which the button then ends the walkthrough from.
     */
    fun handlePage(position: Int) {
        val permission = (this as WalkthroughFragment).notGrantedPermissions.getOrNull(position)
        getItemView(position).tag = permission ?: WELCOME_PAGE
        val button = requireView().findViewById<Button>(R.id.btn_enable)
        if (permission != null) {
            button.setText(R.string.intro_enable)
        } else {
            button.setText(R.string.intro_finish)
            button.setOnClickListener { finishIntro() }
        }
    }

    /**
     * Moves the pager on to the next page.
     */
    fun startNextPage() {
        val pager = requireView().findViewById<ViewPager2>(R.id.pager_introduce)
        pager.currentItem = pager.currentItem + 1
    }

    /**
     * Opens the screen for [action] on [data] (with newTask, in a task of its own) and runs
     * [onReturn] when the driver comes back from it. A "package:" URI also goes as
     * Settings.EXTRA_APP_PACKAGE, which the notification settings screen reads.
     */
    fun startIntent(action: String, data: Uri, newTask: Boolean, onReturn: () -> Unit) {
        val intent = Intent(action, data)
        if (data.scheme == "package") {
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, data.schemeSpecificPart)
        }
        if (newTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        this.onReturn = onReturn
        intentLauncher.launch(intent)
    }

    /**
     * Clears the current page once its permission has been dealt with elsewhere (in the system
     * settings): the walkthrough goes on with the next page.
     */
    fun clear() = startNextPage()

    private fun finishIntro() {
        val activity = requireActivity()
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }

    companion object {
        /**
         * Tag of the page that asks for no permission.
         */
        const val WELCOME_PAGE = "welcome"
    }
}
