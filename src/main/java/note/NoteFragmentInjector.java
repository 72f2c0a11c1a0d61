package note;

/**
 * Implemented by the fragment component (FragmentComponentBase); injects NoteFragment, which has no
 * injected members.
 */
public interface NoteFragmentInjector {
  default void injectNoteFragment() {
  }
}
