package com.welmelix.nokat.model;

/**
 * One child of the "Father" node, as FatherRepo reads it.
 */
public class Father {
}
