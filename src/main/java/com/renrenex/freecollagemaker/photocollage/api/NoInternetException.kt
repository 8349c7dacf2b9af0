package com.renrenex.freecollagemaker.photocollage.api

import java.io.IOException

/**
 * Thrown by [ApiClient] when the network is up but the server cannot be reached
 */
class NoInternetException(cause: Throwable) : IOException("Server not reachable", cause)
