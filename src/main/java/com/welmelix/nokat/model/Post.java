package com.welmelix.nokat.model;

/**
 * One child of the "Post" node, as PostRepo reads it.
 */
public class Post {
}
