/*
 * Callback that binds one ItemEvent onto its row Target.
 */
package binding;

public interface TargetBinder {
    void accept(ItemEvent item, Target target);
}
