package app.pickers

/** Marks a screen whose canvas takes a ratio picked in the ratio list (DispatchingClickListener kind 4). */
interface OnRatioPickedListener
