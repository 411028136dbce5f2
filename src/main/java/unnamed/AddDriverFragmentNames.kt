package unnamed

/** The accident review's names for AddDriverFragment's edit-mode flags (MultiClickListener action 2). */
var AddDriverFragment.editMode: Boolean
    get() = isEditMode
    set(value) {
        isEditMode = value
    }

var AddDriverFragment.fieldsEditable: Boolean
    get() = isFieldsEditable
    set(value) {
        isFieldsEditable = value
    }
