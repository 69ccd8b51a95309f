/*
 * Builds a status line above a card list in code, then starts CardsLoader's warm-up coroutine on
 * the loader's scope. The loader is kept in a lateinit field so that onDestroy can cancel its job.
 */
package com.yandex.divkit.demo.benchmark

import android.app.Activity
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.CardsLoader
import unnamed.DivContextWrapper
import unnamed.DivDefaults
import unnamed.Helpers
import unnamed.ValueUtils
import unnamed.ViewHolderHost
import unnamed.warmUpCoroutine

/**
 * The benchmark screen: runs CardsLoader's warm-up over the card assets named by the "path"
 * extra (comma-separated; default div2/sample.json), showing its status above the card list.
 */
class BenchmarkActivity : Activity() {
    lateinit var loader: CardsLoader

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val status = TextView(this)
        val list = RecyclerView(this)
        val root = LinearLayout(this)
        root.orientation = LinearLayout.VERTICAL
        root.addView(status)
        // A height of 0 with weight 1 lets the list fill whatever space the status line leaves.
        root.addView(list, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        setContentView(root)
        val config = ValueUtils.createBuilder(this, DivDefaults.DEFAULT).build()
        loader = CardsLoader(DivContextWrapper(this, config, Helpers.getComponent(this)), ViewHolderHost(list, status))
        // Splitting is done on commas only, so "a.json, b.json" yields a second name with a
        // leading space.
        val names = (intent.getStringExtra("path") ?: "div2/sample.json").split(",").toTypedArray()
        CoroutineScope(loader.scope).launch { loader.warmUpCoroutine(names) }
    }

    override fun onDestroy() {
        // Relies on onCreate having set loader; a lateinit field throws if it is read before that.
        loader.job.cancel()
        super.onDestroy()
    }
}
