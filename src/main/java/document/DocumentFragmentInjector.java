package document;

/**
 * Implemented by the fragment component (FragmentComponentBase); injects DocumentFragment, which
 * has no
 * injected members.
 */
public interface DocumentFragmentInjector {
  default void injectDocumentFragment() {
  }
}
