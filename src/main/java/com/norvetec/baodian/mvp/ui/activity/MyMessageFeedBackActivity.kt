/*
 * Message screen. It finds its list view, then creates a MyMessageFeedBackPresenter and starts it
 * loading talk data. The list and the presenter are public fields, so other classes can reach
 * them. showFragment swaps the fragment in message_content, and onDataLoaded records the read
 * state through ReadOverPresenter.
 */
package com.norvetec.baodian.mvp.ui.activity

import android.os.Bundle
import android.widget.ListView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.feedback.MyMessageFeedBackPresenter
import app.feedback.ReadOverPresenter
import com.norvetec.baodian.R

class MyMessageFeedBackActivity : FragmentActivity() {
    @JvmField
    var myMessage: ListView? = null
    @JvmField
    var presenter: MyMessageFeedBackPresenter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_message_feed_back)
        // Assigned before the presenter is created, so the list is already set when loading
        // starts.
        myMessage = requireViewById(R.id.my_message)
        presenter = MyMessageFeedBackPresenter(this).apply { loadTalkData() }
    }

    fun showFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction().replace(R.id.message_content, fragment).commit()
    }

    fun onDataLoaded() = ReadOverPresenter(this).saveReadOver()
}
