/*
 * Implements n_2 by passing the source straight to a_2.e and returning its result.
 */
package sdk.pendo.io.z7;

import sdk.pendo.io.i5.m_2;
import sdk.pendo.io.i5.n_2;

public final class e_2 implements n_2 {
    @Override
    public final m_2 a(sdk.pendo.io.i5.j_2 source) {
        return a_2.e(source);
    }
}
