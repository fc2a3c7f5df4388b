package com.velrovan.frenchenglishbible.view

import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import com.velrovan.frenchenglishbible.Entity.roomEntity.verse
import com.velrovan.frenchenglishbible.MainActivity
import com.velrovan.frenchenglishbible.viewModel.verse_viewModel
import java.util.Locale

// Whether the text-to-speech player shows; the audio button of the theme-8 bottom bar opens it.
val textToSpeechPlayerOpen = mutableStateOf(false)

/**
 * Reads verses aloud with Android's TextToSpeech, one utterance a verse, from tts_index on. It
 * keeps tts_index and the tts_currentverse preference on the verse being read and shows that verse
 * in text; after the chapter's last verse it stops and goes back to the first.
 */
internal class ChapterSpeaker(private val mainActivity: MainActivity, private val playing: MutableState<Boolean>) :
    UtteranceProgressListener(), TextToSpeech.OnInitListener {
    private val textToSpeech = TextToSpeech(mainActivity, this)
    private var ready = false
    var verses: List<verse> = emptyList()

    override fun onInit(status: Int) {
        ready = status == TextToSpeech.SUCCESS
        if (ready) {
            // The first language of the verses is French.
            textToSpeech.language = Locale.FRENCH
            textToSpeech.setOnUtteranceProgressListener(this)
            if (playing.value) speakCurrent()
        }
    }

    fun play() {
        playing.value = true
        if (ready) speakCurrent()
    }

    fun pause() {
        playing.value = false
        textToSpeech.stop()
    }

    fun next() = moveTo(tts_index.value + 1)

    fun shutdown() = textToSpeech.shutdown()

    private fun moveTo(index: Int) {
        tts_index.value = if (index < verses.size) index else 0
        utils.sharedHelper.putInt(mainActivity, utils.tts_currentverse, tts_index.value)
        verses.getOrNull(tts_index.value)?.let { text.value = AnnotatedString(it.content) }
        if (index >= verses.size) pause() else if (playing.value) speakCurrent()
    }

    private fun speakCurrent() {
        val verse = verses.getOrNull(tts_index.value) ?: return moveTo(verses.size)
        text.value = AnnotatedString(verse.content)
        textToSpeech.speak(verse.content, TextToSpeech.QUEUE_FLUSH, null, tts_index.value.toString())
    }

    override fun onStart(utteranceId: String?) {}

    // Called on the speech engine's thread; the next verse starts from the main thread.
    override fun onDone(utteranceId: String?) {
        mainActivity.runOnUiThread {
            if (playing.value && utteranceId == tts_index.value.toString()) moveTo(tts_index.value + 1)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onError(utteranceId: String?) {
        mainActivity.runOnUiThread { pause() }
    }
}

/**
 * The text-to-speech player of the reading screen, shown while textToSpeechPlayerOpen: it reads
 * the chapter on screen (utils.booknum, chapernum) from tts_index, with play or pause
 * (TexttospeechPlayIcon or TexttospeechPauseIcon), next verse (TexttospeechNextIcon) and close
 * (TexttospeechCloseIcon), and shows the verse being read. A change of chapter stops the reading.
 */
@Composable
fun TextToSpeechPlayer(mainActivity: MainActivity, modifier: Modifier = Modifier) {
    if (!textToSpeechPlayerOpen.value) return
    val playing = remember { mutableStateOf(false) }
    val speaker = remember { ChapterSpeaker(mainActivity, playing) }
    DisposableEffect(speaker) { onDispose { speaker.shutdown() } }
    val verModel = remember { ViewModelProvider(mainActivity).get(verse_viewModel::class.java) }
    LaunchedEffect(utils.booknum.value, chapernum.value) {
        speaker.pause()
        speaker.verses = verModel.versebybook(utils.booknum.value, chapernum.value)
        speaker.verses.getOrNull(tts_index.value)?.let { text.value = AnnotatedString(it.content) }
    }
    Card(modifier = modifier.fillMaxWidth().padding(10.dp), elevation = 8.dp) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = text.value,
                modifier = Modifier.weight(1f).padding(10.dp),
                color = Color.Black,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis
            )
            IconButton(
                onClick = { if (playing.value) speaker.pause() else speaker.play() },
                content = if (playing.value) TextToSpeechIcons.pauseIcon else TextToSpeechIcons.playIcon
            )
            IconButton(onClick = { speaker.next() }, content = TextToSpeechIcons.nextIcon)
            IconButton(onClick = {
                speaker.pause()
                textToSpeechPlayerOpen.value = false
            }, content = TextToSpeechIcons.closeIcon)
        }
    }
}
