/*
 * Limits for the zoom-out page transformer: smallest page scale and fade.
 */
@file:JvmName("ZoomOutPageTransformerKt")

package ticket.ui.puntualidad.listpuntualidad.tabs.transitions

internal const val MIN_SCALE = 0.85f

internal const val MIN_ALPHA = 0.5f
