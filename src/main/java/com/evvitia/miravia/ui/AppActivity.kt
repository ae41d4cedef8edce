/*
 * Open activity base that keeps both AppCompatActivity constructors, with or without a content
 * layout.
 */
package com.evvitia.miravia.ui

import androidx.appcompat.app.AppCompatActivity

open class AppActivity : AppCompatActivity {

    constructor()

    constructor(contentLayoutId: Int) : super(contentLayoutId)

}
