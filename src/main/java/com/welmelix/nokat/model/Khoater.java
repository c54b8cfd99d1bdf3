package com.welmelix.nokat.model;

/**
 * One child of the "Khoater" node, as KhoaterRepo reads it.
 */
public class Khoater {
}
