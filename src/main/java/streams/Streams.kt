/*
 * Wraps okio's Sink and Source in this package's interfaces. asDataSink and asDataSource return
 * the object unchanged when it already implements them, and a delegating wrapper otherwise. buffer
 * and bufferFrom add okio's buffering on top.
 */
@file:JvmName("Streams")

package streams

import okio.BufferedSink
import okio.BufferedSource
import okio.Sink
import okio.Source
import okio.blackholeSink
import okio.buffer

/** A sink of bytes: okio's Sink. */
interface DataSink : Sink

/** A source of bytes: okio's Source. */
interface DataSource : Source

/** A DataSink with okio's buffer in front; okio's BufferedSink (a sealed type) does the writing. */
class BufferedDataSink(val sink: BufferedSink) : DataSink, Sink by sink

/** A DataSource with okio's buffer behind; okio's BufferedSource (a sealed type) does the reading. */
class BufferedDataSource(val source: BufferedSource) : DataSource, Source by source

internal fun Sink.asDataSink(): DataSink = this as? DataSink ?: object : DataSink, Sink by this {}

internal fun Source.asDataSource(): DataSource = this as? DataSource ?: object : DataSource, Source by this {}

/** A sink that drops everything written to it. */
fun blackHole(): DataSink = blackholeSink().asDataSink()

/**
 * Bytes written to the buffered sink reach the underlying sink only on flush, emit or close, so it
 * must be flushed or closed.
 */
fun buffer(sink: DataSink) = BufferedDataSink(sink.buffer())

fun bufferFrom(source: DataSource) = BufferedDataSource(source.buffer())
