@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.bytes

import java.io.EOFException
import okio.Buffer
import okio.Options
import okio.Segment

@JvmField
val HEX_DIGIT_BYTES: ByteArray = "0123456789abcdef".toByteArray(Charsets.UTF_8)

/**
 * Compares `bytes[1 until bytesLimit]` with the segment data starting at [segmentPos],
 * following the segment chain when a segment runs out.
 */
fun rangeEquals(
  segment: Segment,
  segmentPos: Int,
  bytes: ByteArray,
  bytesLimit: Int
): Boolean {
  var segment = segment
  var segmentPos = segmentPos
  var segmentLimit = segment.limit
  var data = segment.data

  // Index 0 is skipped, so the caller must have matched bytes[0] already.
  var i = 1
  while (i < bytesLimit) {
    // The segment chain must hold bytesLimit - 1 bytes from segmentPos; otherwise next!! throws.
    if (segmentPos == segmentLimit) {
      segment = segment.next!!
      segmentPos = segment.pos
      segmentLimit = segment.limit
      data = segment.data
    }

    if (data[segmentPos] != bytes[i]) return false
    segmentPos++
    i++
  }

  return true
}

/**
 * newline is the index of a '\n' in this buffer.
 */
@Throws(EOFException::class)
fun Buffer.readUtf8Line(newline: Long): String {
  // A '\r' right before the '\n' is dropped too: for "ab\r\n" with newline 3, two bytes are read
  // and two skipped.
  return if (newline > 0 && this[newline - 1] == '\r'.code.toByte()) {
    // Read everything until '\r\n', then skip the '\r\n'.
    val result = readString(newline - 1L, Charsets.UTF_8)
    skip(2L)
    result

  } else {
    // Read everything until '\n', then skip the '\n'.
    val result = readString(newline, Charsets.UTF_8)
    skip(1L)
    result
  }
}

/**
 * Attempt to match the next bytes of the buffer to the bytestring with index
 * from [Options]. If found, returns the index. Returns -1 if no bytestring matches. If [selectTruncated] is
 * true, this will return -2 if no match is found but there is a matching bytestring
 * prefix. Returns -1 if none match and [selectTruncated] is false.
 */
fun Buffer.select(options: Options, selectTruncated: Boolean): Int {
  // An empty buffer is a prefix of every option, hence -2 when truncated matches are requested.
  val headSegment = head ?: return if (selectTruncated) -2 else -1

  var segment: Segment? = headSegment
  var buffer = headSegment.data
  var bufferPos = headSegment.pos
  var bufferSegmentLimit = headSegment.limit
  val trie = options.trie

  var trieIndex = 0
  var result = -1

  navigateTrie@ while (true) {
    // Each trie node starts with a scan length (negative) or select choice count, then the option
    // index ending here, or -1.
    val scanOrSelect = trie[trieIndex++]
    val currentTrie = trie[trieIndex++]
    // Keeps the latest complete option seen, returned if matching stops later.
    if (currentTrie != -1) {
      result = currentTrie
    }

    if (segment == null) break@navigateTrie

    val nextStep: Int
    if (scanOrSelect < 0) {
      // Scan: the next bytes must match a run of trie values.
      val scanLimit = trieIndex + -scanOrSelect
      while (true) {
        val scanByte = buffer[bufferPos++].toInt() and 0xff
        if (scanByte != trie[trieIndex++]) {
          // If none of the current options continue matching, prefer any previously-seen
          // complete bytestrings.
          return result
        }

        val scanComplete = trieIndex == scanLimit

        if (bufferPos == bufferSegmentLimit) {
          segment = segment!!.next!!
          bufferPos = segment.pos
          buffer = segment.data
          bufferSegmentLimit = segment.limit
          // Segments form a ring, so arriving back at the head means the buffer is exhausted; an
          // unfinished scan then counts as truncated.
          if (segment === headSegment) {
            if (!scanComplete) break@navigateTrie
            segment = null // No more segments! The next trie value is the last.
          }
        }

        if (scanComplete) {
          nextStep = trie[trieIndex]
          break
        }
      }
    } else {
      // Select: the next byte picks one of the trie's choices.
      val selectChoiceCount = scanOrSelect
      val byte = buffer[bufferPos++].toInt() and 0xff
      val selectLimit = trieIndex + selectChoiceCount
      while (true) {
        if (trieIndex == selectLimit) return result

        if (byte == trie[trieIndex]) {
          nextStep = trie[trieIndex + selectChoiceCount]
          if (bufferPos == bufferSegmentLimit) {
            segment = segment!!.next!!
            bufferPos = segment.pos
            buffer = segment.data
            bufferSegmentLimit = segment.limit
            if (segment === headSegment) {
              segment = null // No more segments! The next trie value is the last.
            }
          }
          break
        }

        trieIndex++
      }
    }

    // A non-negative step is a final option index; a negative one is the negated offset of the
    // next node.
    if (nextStep >= 0) return nextStep
    trieIndex = -nextStep
  }

  // The buffer ran out while the match was still in progress.
  if (selectTruncated) {
    return -2
  }

  return result
}
