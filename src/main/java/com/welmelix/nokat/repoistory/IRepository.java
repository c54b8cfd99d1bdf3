/*
 * Generic contract for the Firebase-backed repositories in this package. Reads, writes and deletes
 * report back through a Function callback, while findById returns its result directly.
 */
package com.welmelix.nokat.repoistory;

import java.util.List;

public interface IRepository<T> {

    void insert(T instance, Function<T> target);

    void insert(List<T> instances, Function<T> function);

    T findById(String instance);

    void findAllRunTime(Function<List<T>> function);

    void findAllSingle(Function<List<T>> function);

    void update(String tid, T instance, Function<T> function);

    void delete(String tid, Function<String> function);

    void delete(int tid, Function<Integer> function);

    void delete(Function<Integer> function);

    void delete(T instance, Function<Integer> function);



}
