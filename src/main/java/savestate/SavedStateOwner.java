package savestate;

/**
 * An owner of saved state, handed to a RestoreListener when its state is restored.
 */
public interface SavedStateOwner {
}
