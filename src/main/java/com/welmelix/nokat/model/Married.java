package com.welmelix.nokat.model;

/**
 * One child of the "Married" node, as MarriedRepo reads it.
 */
public class Married {
}
