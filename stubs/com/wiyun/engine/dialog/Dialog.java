package com.wiyun.engine.dialog;

/** WiEngine stand-in: the engine's dialog, which the game only declares. */
public class Dialog {
}
