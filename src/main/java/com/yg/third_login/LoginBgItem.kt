package com.yg.third_login

import androidx.annotation.DrawableRes

/**
 * One picture of the login background wall: type 1 is a short cell, type 2 a tall one.
 */
data class LoginBgItem(@DrawableRes val drawableRes: Int, val type: Int)
