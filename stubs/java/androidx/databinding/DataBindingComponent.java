/*
 * Stand-in for androidx.databinding:databinding-runtime, which no registry here serves: the
 * component type that the generated binding classes pass along. This app declares no binding
 * adapters, so it has no members.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
