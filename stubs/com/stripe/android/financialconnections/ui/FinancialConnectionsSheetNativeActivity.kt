package com.stripe.android.financialconnections.ui

/** The financial-connections native sheet activity (not served) under its own name. */
class FinancialConnectionsSheetNativeActivity : androidx.activity.ComponentActivity()
