package com.welmelix.nokat.model;

/**
 * One child of the "Hasbened" node, as HasbenedRepo reads it.
 */
public class Hasbened {
}
