/*
 * Declares the player types; EXO is its only constant.
 */
package com.welberio.app.draksdk.sdknums

enum class PSPlayerType {
    EXO
}
