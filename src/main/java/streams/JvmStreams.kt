/*
 * Entry points that open a file, stream or socket through okio and return the result typed as this
 * package's DataSink or DataSource. @file:JvmName gives Java callers the class name JvmStreams.
 */
@file:JvmName("JvmStreams")

package streams

import okio.appendingSink
import okio.sink
import okio.source
import java.io.File
import java.io.InputStream
import java.io.OutputStream
import java.net.Socket

/** Opens the file for writing at its end, keeping what it holds. */
fun openFile(file: File): DataSink = file.appendingSink().asDataSink()

/** Opens the file for writing; without append it is emptied first. */
fun openFile(file: File, append: Boolean): DataSink = file.sink(append).asDataSink()

/** openFile with append left at its default (false) when bit 0 of mask is set. */
@Suppress("UNUSED_PARAMETER")
fun openFile(file: File, append: Boolean, mask: Int, unused: Any?): DataSink =
    openFile(file, if (mask and 1 != 0) false else append)

/** Android's socket can throw AssertionError("getsockname failed") where an IOException is meant. */
fun isAndroidGetsocknameError(error: AssertionError): Boolean =
    error.cause != null && error.message?.contains("getsockname failed") == true

fun sink(out: OutputStream): DataSink = out.sink().asDataSink()

fun sink(socket: Socket): DataSink = socket.sink().asDataSink()

/**
 * The file is opened at once, so a missing file fails with FileNotFoundException here rather than
 * on the first read.
 */
fun source(file: File): DataSource = file.source().asDataSource()

fun source(input: InputStream): DataSource = input.source().asDataSource()

fun source(socket: Socket): DataSource = socket.source().asDataSource()
