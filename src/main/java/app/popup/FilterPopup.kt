package app.popup

/**
 * Selection target of the stored-backgrounds list (FilterAdapter kind 1): the activity that takes the
 * picked image and the popup that shows the list, closed on a pick (DispatchingClickListener kind 3).
 */
class FilterPopup(val activity: Any?, val popupWindow: Any?)
