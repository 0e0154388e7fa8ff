package com.welberio.app.playercontrol

/** A level that a gesture adjusts (brightness 0..1, a volume index): its range and current value. */
class AdjustInfo(val min: Float, val max: Float, val current: Float)
