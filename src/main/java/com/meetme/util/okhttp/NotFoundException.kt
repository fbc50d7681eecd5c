package com.meetme.util.okhttp

import java.io.IOException

/**
 * The server answered 404 Not Found.
 */
class NotFoundException : IOException()
