// Stands in for ijkplayer's tv.danmaku.ijk.media.player.IjkTimedText (a subtitle cue). The stand-in
// player decodes nothing, so it never hands one out; the type is only named by the listener.
package tv.danmaku.ijk.media.player;

public final class IjkTimedText {
}
