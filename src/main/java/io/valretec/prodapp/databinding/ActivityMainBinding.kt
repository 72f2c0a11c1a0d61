package io.valretec.prodapp.databinding

/**
 * activity_main binds to MainNavigationBinding (its MainNavigationBindingImpl): the root layout
 * and the bottom tabs.
 */
typealias ActivityMainBinding = app.databinding.MainNavigationBinding
