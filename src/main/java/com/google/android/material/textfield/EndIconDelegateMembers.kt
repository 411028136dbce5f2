package com.google.android.material.textfield

import android.widget.EditText
import unnamed.LibraryFields

// ClickHandler4's names for the members of material's package-private end-icon delegates (its kind 2 target is a
// ClearTextEndIconDelegate, its kind 22 target a PasswordToggleEndIconDelegate). Both delegates keep their EditText in
// a private field `editText`; refreshIconState is EndIconDelegate's package-private method.

val Any.editText: EditText?
    get() = LibraryFields.get(this, "editText") as EditText?

val Any.textView: EditText?
    get() = LibraryFields.get(this, "editText") as EditText?

fun Any.refreshEndIcon() = TextFieldBridge.refreshIconState(this)

fun Any.refresh() = TextFieldBridge.refreshIconState(this)
