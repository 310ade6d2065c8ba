/*
 * Marks a_2 providers without adding members; DoubleCheckProvider wraps them.
 */
package app.di.scoped;

import cm.a_2;

public interface ScopedProvider extends a_2 {
}
