package com.welmelix.nokat.repoistory;

/**
 * Single-result callback used by every repository. For list reads it is called once with the whole
 * list. It gets null when the read is cancelled or the write fails.
 */
public interface Function<T> {

    void done(T out);

}
