package com.welberio.app.playercontrol;

/** The system side of the player gestures: reads and sets the screen brightness and the media volume. */
public interface ITouchSystemExecute {
    AdjustInfo getBrightnessInfo();

    void changeBrightnessImpl(float percentage);

    AdjustInfo getVolumeInfo();

    void changeSystemVolumeImpl(float percentage);
}
