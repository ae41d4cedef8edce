/*
 * Playback commands that a control UI issues to whatever drives the player, including absolute
 * seeks.
 */
package app.player;

public interface PlayerController {
    void fastForward();

    void pause();

    void play();

    void rewind();

    void seekTo(int position);
}
