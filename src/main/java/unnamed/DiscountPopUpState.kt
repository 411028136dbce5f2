package unnamed

/** The discount pop-up's state (loading flag, explainer text, description, discount). */
typealias DiscountPopUpState = DriverStateValue
