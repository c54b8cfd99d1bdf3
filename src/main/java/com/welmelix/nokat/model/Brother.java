package com.welmelix.nokat.model;

/**
 * One child of the "Brother" node, as BrotherRepo reads it.
 */
public class Brother {
}
