/*
 * Package-private callback with no argument, signalling only that some operation finished.
 */
package com.welmelix.nokat.repoistory;

interface FunctionComplete {

    void onComplete();
}
