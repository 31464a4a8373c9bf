/*
 * Stand-in for the androidx data-binding runtime (androidx.databinding:databinding-runtime), which
 * no registry reached here serves. Only the members this project calls are here.
 */
package androidx.databinding;

/**
 * Holds the binding adapters a layout needs. This project's layouts use none, so it is empty.
 */
public interface DataBindingComponent {
}
