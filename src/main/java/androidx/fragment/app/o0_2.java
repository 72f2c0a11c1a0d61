package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

// Stands in for the fragment library's SpecialEffectsController: pending (b) and running (c)
// operations; a is enqueue's completion step (a still pending operation applies its final state to
// the fragment's view). b_2 stands for SpecialEffectsController.Operation (a = cancel), a_2 for
// FragmentStateManagerOperation; both hand on to the library operation they wrap.
public class o0_2 {
    public final List<a_2> b = new ArrayList<>();
    public final List<a_2> c = new ArrayList<>();

    public static void a(o0_2 controller, a_2 operation) {
        if (controller.b.contains(operation)) {
            SpecialEffectsController.Operation op = operation.operation;
            op.getFinalState().applyState(op.getFragment().mView);
        }
    }

    public static class b_2 {
        public final SpecialEffectsController.Operation operation;

        public b_2(SpecialEffectsController.Operation operation) {
            this.operation = operation;
        }

        public void a() {
            operation.cancel();
        }

        @Override
        public String toString() {
            return operation.toString();
        }
    }

    public static class a_2 extends b_2 {
        public a_2(SpecialEffectsController.Operation operation) {
            super(operation);
        }
    }
}
