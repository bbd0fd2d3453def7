// Stand-in for DKPlayer's ijkplayer factory (xyz.doikki.videoplayer.ijk.IjkPlayerFactory): player-ijk is
// not served and ijkplayer is native, so create() hands back the served Android MediaPlayer factory.
package xyz.doikki.videoplayer.ijk;

import xyz.doikki.videoplayer.player.AndroidMediaPlayerFactory;

public class IjkPlayerFactory {

    public static AndroidMediaPlayerFactory create() {
        return AndroidMediaPlayerFactory.create();
    }
}
