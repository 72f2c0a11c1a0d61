package com.google.android.material.search;

import android.animation.Animator;

// Stands in for Material's SearchViewAnimationHelper (package-private in material): d builds the show (true) or hide (false) animation.
public abstract class e_2 {
    public abstract Animator d(boolean show);
}
