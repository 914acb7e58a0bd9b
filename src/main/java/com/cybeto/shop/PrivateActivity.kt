/*
 * Shows a fixed column of remote images in a WebView under a toolbar, and both the up arrow and
 * the back key close the screen. onCreate inflates the layout, makes the toolbar the action bar
 * and loads inline HTML. It then adjusts the WebView settings, adding a channel value read from
 * the manifest meta-data to the user agent. readMetaData is the only helper, and it is called
 * once, while that user agent string is built.
 */
package com.cybeto.shop

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

class PrivateActivity : AppCompatActivity() {

    /**
     * All three are assigned in onCreate, so reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var webView: WebView
    private lateinit var toolbar: Toolbar
    private lateinit var webSettings: WebSettings


    /**
     * Reads a string entry from this app's own manifest meta-data. A NameNotFoundException is
     * printed and becomes an empty string instead of reaching onCreate.
     */
    private fun readMetaData(name: String): String {
        return try {
            val info = packageManager.getApplicationInfo(
                packageName,
                PackageManager.GET_META_DATA
            )
            info.metaData.getString(name).toString()
        } catch (pNFE: PackageManager.NameNotFoundException) {
            pNFE.printStackTrace()
            ""
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_common_web2)

        webView = findViewById(R.id.webView)
        toolbar = findViewById(R.id.toolbar)

        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // An empty title leaves no text beside the up arrow in the action bar.
        title = ""
        // The up arrow finishes the activity rather than navigating to a parent screen.
        toolbar.setNavigationOnClickListener(View.OnClickListener { finish() })

        // Null base and history URLs suit the self-contained markup. The inline img-list style
        // stretches each image to full width, and the body has no margin.
        webView.loadDataWithBaseURL(
            null, """
           <html><head><head><meta charset="utf-8"><meta http-equiv="X-UA-Compatible" content="IE=edge"><meta name="viewport" content="width=device-width,initial-scale=1,user-scalable=0,viewport-fit=cover"><style type="text/css">      .img-list img {        width: 100%;        vertical-align: top;      }</style></head><body style="margin:0"><section class="img-list"><img        src="https://img01.cdn.example/resource/2021/03/10/2396c640-7a7d-471a-b5b9-057d080901df-s1.jpg"      /><img        src="https://img01.cdn.example/resource/2021/01/19/f83ac0e0-4e64-4553-963f-556b33d12262-s2.jpg"      /><img        src="https://img01.cdn.example/resource/2021/01/19/2e93df5d-7cdf-4883-886a-3cb29ae7d7f5-s3.jpg"      /><img        src="https://img01.cdn.example/resource/2021/01/19/ccc273d6-b3f8-4658-9849-b3d0433ba0b6-s4.jpg"      /><img        src="https://img01.cdn.example/resource/2021/01/19/52d9e406-1a71-4fd8-9280-3c9de94e4208-s5.jpg"      /><img        src="https://img01.cdn.example/resource/2021/01/19/bad7dcbf-3479-4244-a6b9-585d899f233e-s6.jpg"      /><img        src="https://img01.cdn.example/resource/2021/01/19/080f5558-c463-462a-ae37-714890bcee2c-s7.jpg"      /><img        src="https://img01.cdn.example/resource/2021/01/19/2e1c9183-bc02-4011-bc5b-5aef7b62f581-s8.jpg"      /><img        src="https://img01.cdn.example/resource/2021/01/19/3a76dd4f-695a-4605-9a24-5640d9b3ed90-s9.jpg"      /><img        src="https://img01.cdn.example/resource/2021/01/19/02c376d9-febc-4617-a852-9bb38be1c95f-s10.jpg"      /><img        src="https://img01.cdn.example/resource/2021/01/19/318def21-4546-461a-a3b0-f795cb83c379-s11.jpg"      /><img        src="https://img01.cdn.example/resource/2021/01/19/d66f2816-8f68-4c19-89fe-d16c9a3f6c38-s12.jpg"      /><img        src="https://img01.cdn.example/resource/2021/01/19/3c81243e-e576-4421-a416-fd4f2ec67941-s13.jpg"      /><img        src="https://img01.cdn.example/resource/2021/01/19/8cf9b5c6-3aaa-43d6-a9fe-8e422c662235-s14.jpg"      /><img        src="https://img01.cdn.example/resource/2021/01/19/a98dfea4-c5f4-4eb8-9fd4-43d42675bb7e-s15.jpg"      /><img        src="https://img01.cdn.example/resource/2021/01/19/1be0337a-4394-4ce7-87b4-5a72c9426d5a-s16.jpg"      /><img        src="https://img01.cdn.example/resource/2021/01/19/7bf3cce5-febb-4d67-af08-34572b3e676c-s17.jpg"      /><img        src="https://img01.cdn.example/resource/2021/01/19/f83f7bf0-339c-4eac-81de-083819acf9e9-s18.jpg"      /><img        src="https://img01.cdn.example/resource/2021/01/19/00a84f1b-47a4-47b7-8de6-3ef40c21492c-s19.jpg"      /><img        src="https://img01.cdn.example/resource/2021/01/19/5a9fe9ef-34b2-4adb-8852-f836eb1bcf2d-s20.jpg"      /></section></body></html>
        """, "text/html", "utf-8", null
        )

        webSettings = webView.settings
        // JavaScript and DOM storage are turned on for the WebView, although the inline page
        // itself contains no script.
        webSettings.javaScriptEnabled = true
        // Overview mode zooms the page out so its content width fits the screen.
        webSettings.loadWithOverviewMode = true
        webSettings.domStorageEnabled = true
        webSettings.defaultTextEncodingName = "utf-8"
        // Appends to the default user agent instead of replacing it, so the stock WebView
        // identifier stays first and the channel value goes last. For example, the value is empty
        // when readMetaData caught a lookup failure.
        webSettings.userAgentString = "${webSettings.userAgentString} ExampleWebView/1.1.6 Example/Shop Channel/${readMetaData("CYBETO_CHANNEL")}"


    }

    /**
     * Back always finishes the activity rather than stepping back through WebView history. All
     * other keys keep the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

}
