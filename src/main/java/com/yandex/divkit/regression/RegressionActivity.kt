/*
 * Writes any json extra to files/regression.json, shows an empty container, and starts state
 * observation on a main-thread scope. onDestroy cancels that scope and clears the search view
 * model.
 */
package com.yandex.divkit.regression

import android.app.Activity
import android.os.Bundle
import android.widget.FrameLayout
import java.io.File
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import unnamed.CardsViewModel
import unnamed.Repository
import unnamed.SearchViewModel
import unnamed.observeStateCoroutine

/**
 * The regression screen: shows the stored regression case (files/regression.json: properties and
 * card) and follows its updates.
 */
class RegressionActivity : Activity() {
    var properties: Any? = null
    val searchViewModel = lazy { SearchViewModel(Repository(File(filesDir, "regression.json"))) }
    /**
     * Reads container when first evaluated, so it must not be used before onCreate assigns it.
     */
    val cardsViewModel = lazy { CardsViewModel(container) }
    lateinit var container: FrameLayout
    private val scope = MainScope()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the observer is launched, so the file already holds the new case when state
        // is first read.
        intent.getStringExtra("json")?.let { File(filesDir, "regression.json").writeText(it) }
        container = FrameLayout(this)
        setContentView(container)
        scope.launch { observeStateCoroutine() }
    }

    override fun onDestroy() {
        scope.cancel()
        searchViewModel.value.clear()
        super.onDestroy()
    }
}
