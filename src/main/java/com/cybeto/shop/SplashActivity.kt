/*
 * Starts GuideActivity at once and finishes itself, so this screen does not stay on the back
 * stack.
 */
package com.cybeto.shop

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class SplashActivity: AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


       startActivity(Intent(this@SplashActivity, GuideActivity::class.java))

        finish()

    }
}
