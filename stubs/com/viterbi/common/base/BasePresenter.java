package com.viterbi.common.base;

/** Stand-in for the maker's presenter type. */
public interface BasePresenter {
}
