package unnamed;

/**
 * What a VideoPlayerView is bound to: the holder of its player.
 */
public interface VideoViewModel {
}
