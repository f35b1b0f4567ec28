package app.pickers

/** Marks a screen that takes a font picked in the font list (DispatchingClickListener font rows). */
interface OnFontPickedListener
