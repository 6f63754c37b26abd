/*
 * Shows a dialog editor for writing or editing a text note with bold and list toggles, an optional
 * quote header and a horizontal strip of picked images, then turns the text into IdeaBean blocks
 * and either hands them to registered handlers or sends them as an edit, annotation or create
 * request. initViews wires the listeners and, in edit mode, loads the existing content and its
 * images, while the two text watchers keep the bold state and the complete button in step with the
 * text. activeStyles is shared by the toolbar, the watchers and the cursor listener. imagePaths
 * must match the adapter's items before submitNote will build anything. After a successful
 * request, the handlers in NoteHandlerRegistry are told and the dialog closes.
 */
package app.note.edit

import S2.v_2

import binding.FragmentNoteEditBinding

import android.graphics.Typeface
import android.text.Editable
import android.text.Spannable
import android.text.Spanned
import android.text.TextUtils
import android.text.style.CharacterStyle
import android.text.style.ImageSpan
import android.text.style.ParagraphStyle
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import android.util.Log
import android.view.View

import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import contract.c_2

import androidx.core.view.ViewCompat

import app.note.api.NoteEditApi
import app.ui.BaseBindingDialogFragment
import app.ui.ToastHelper
import app.util.NoteHandlerRegistry
import app.adapter.NoteItemAdapter
import app.dispatch.DispatchTask
import app.result.ResultExtensionsKt.runOnIo

import common.ArrayUtils
import util.ViewUtils
import util.clickThrottle
import search.SearchCompanion
import viewmodel.FetchRepository

import app.network.Result

import zone.xinzhi.app.R
import zone.xinzhi.app.model.common.content.ContentBean
import zone.xinzhi.app.home.data.edit.CreateNoteForAnotherReq
import zone.xinzhi.app.home.data.edit.CreateNoteReq
import zone.xinzhi.app.home.data.edit.EditNoteReq
import zone.xinzhi.app.home.data.edit.IdeaBean
import zone.xinzhi.app.home.data.edit.IdeaChildrenBean
import zone.xinzhi.app.home.view.edit.ITextNoteHandler
import zone.xinzhi.app.home.view.edit.TextNoteParams

import java.util.concurrent.CountDownLatch

class NoteEditFragment() :
    BaseBindingDialogFragment<FragmentNoteEditBinding>() {

    // The params travel in the arguments, so the fragment the framework recreates gets them back.
    constructor(params: TextNoteParams) : this() {
        arguments = bundleOf("params" to params)
    }

    /**
     * Lazy, so the arguments are read on first use; the !! throws if the fragment was built
     * without a "params" argument, as with the no-arg constructor alone.
     */
    val params: TextNoteParams by lazy { requireArguments().getParcelable<TextNoteParams>("params")!! }

    // 自定义布局
    override fun createBinding(): FragmentNoteEditBinding {
        return FragmentNoteEditBinding.inflate(layoutInflater)
    }

    override fun getRoot2(): View {
        return binding.rlContent
    }

    val noteViewModel: FetchRepository by viewModels<FetchRepository>()

    val TAG = "EditFormatOutput"
    var pinned = false

    override fun initViews() {
        binding.let {
            it.etIdea.postDelayed({
                ViewUtils.showKeyboard(it.etIdea)
            },100)

            // Each cursor move re-reads bold from the character before the cursor, so the bold
            // button follows where the caret is placed.
            it.etIdea.setOnSelectionChangedAction { selStart, selEnd ->
                updateStyleSelectState()
            }
            // Two watchers are attached: txtWatcher applies bold to typed text and refreshes the
            // button, while txtWatcherTwo only refreshes the complete button.
            it.etIdea.addTextChangedListener(txtWatcher)

            it.etIdea.addTextChangedListener(txtWatcherTwo)

            it.ivClose.clickThrottle {

                finishInput()
            }

            it.btnComplete.clickThrottle {
                submitNote()
            }

            it.ivTag.clickThrottle {
                toggleStyle(StyleType.PARAGRAPH_HEADER)
            }

            it.ivPic.clickThrottle {
                // 选图片

                imagePickerLauncher.launch(ImageUtils.getImageSelectIntent())
            }

            it.ivBold.clickThrottle {
                // 加粗

                toggleStyle(StyleType.TEXT_BOLD)
                binding.ivBold.isSelected = activeStyles.contains(StyleType.TEXT_BOLD)
                binding.ivList.isSelected = activeStyles.contains(StyleType.LIST_UN_ORDER)

            }

            it.ivList.clickThrottle {
                // 列表
                toggleStyle(StyleType.LIST_UN_ORDER)
                binding.ivBold.isSelected = activeStyles.contains(StyleType.TEXT_BOLD)
                binding.ivList.isSelected = activeStyles.contains(StyleType.LIST_UN_ORDER)

            }

            it.rvImages.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            it.rvImages.adapter = itemAdapter

            // The quote header is hidden when there is no quote text; a title quote is cut to one
            // line and other quotes to five.
            if (params.quoteString.isNullOrBlank()) {
                it.clQuote.visibility = View.GONE
            } else {
                binding.clQuote.visibility = View.VISIBLE
                binding.tvQuote.text = params.quoteString
                binding.tvQuote.maxLines = if(params.quoteIsTitle) 1 else 5
                if(params.quoteShowIcon){
                    binding.ivQuoteIcon.visibility = View.VISIBLE
                }else{
                    binding.ivQuoteIcon.visibility = View.GONE
                }
            }

            it.ivCloseQuote.clickThrottle {
                // pinned follows the button's selected state and is sent, as clearQuote, only with
                // edit requests.
                binding.ivCloseQuote.isSelected = !binding.ivCloseQuote.isSelected
                pinned = binding.ivCloseQuote.isSelected
            }

            // With existing content in edit mode, the content becomes styled text, the caret goes
            // to the end and the bold toggle is matched to the last character.
            if (params.isEditMode && params.cardContent?.isNotEmpty() == true) {
                // 解析字体
                val spanned = ArrayUtils.toSpannable(params.cardContent!!)
                it.etIdea.setText(spanned)
                val length = spanned.toString().length
                it.etIdea.setSelection(length)

                // 检查光标前一个字符的 span 类型
                val editText = it.etIdea
                val spannable = editText.text
                // cursorPos is the index of the last character, so the span check looks at the
                // character just before the caret.
                val cursorPos = length - 1
                val stylesBefore = spannable?.getSpans(cursorPos, cursorPos + 1, StyleSpan::class.java)
                var isBold = false
                stylesBefore?.forEach { span ->
                    if (span.style == Typeface.BOLD) {
                        isBold = true
                    }
                }
                // toggleStyle is used instead of add so the button states are refreshed too; the
                // contains check stops a second toggle from turning bold back off.
                if(isBold){
                    if (!activeStyles.contains(StyleType.TEXT_BOLD)) toggleStyle(StyleType.TEXT_BOLD)
                }else{
                    activeStyles.remove(StyleType.TEXT_BOLD)
                }

                // 解析图片
                val imageList = ArrayUtils.getImageList(params.cardContent!!)
                // Images parsed from the content are already uploaded, so they join imagePaths too.
                if (imageList.isNotEmpty()) {
                    itemAdapter.addItems(ArrayList(imageList))
                    imagePaths.addAll(imageList)
                }
            }

            // The listener returns the insets unchanged and runs instead of the bottom bar's own
            // inset handling.
            ViewCompat.setOnApplyWindowInsetsListener(it.clBottom) { view, insets -> insets }

        }
    }

    /**
     * Styles that are on for new typing; txtWatcher and the toolbar buttons read it, and cursor
     * moves rewrite its TEXT_BOLD entry.
     */
    val activeStyles = mutableSetOf<StyleType>()

    /**
     * Flips one style in activeStyles and re-syncs the bold and list buttons; PARAGRAPH_HEADER is
     * kept in the set but has no button state here.
     */
    fun toggleStyle(type: StyleType) {
        if(activeStyles.contains(type)){
            activeStyles.remove(type)
        }else{
            activeStyles.add(type)
        }
        binding.ivBold.isSelected = activeStyles.contains(StyleType.TEXT_BOLD)
        binding.ivList.isSelected = activeStyles.contains(StyleType.LIST_UN_ORDER)
    }

    @JvmField
    var readyLatch: CountDownLatch? = null

    /**
     * Addresses of the uploaded images, in upload order; on submit each becomes an "image"
     * IdeaBean placed after all text blocks.
     */
    val imagePaths = ArrayList<String>()


    fun submitNote() {
        // The adapter gets every picked image at once, while imagePaths grows only after each
        // upload, so differing counts mean uploads are still running; a message is shown and
        // nothing is sent.
        if (imagePaths.size != itemAdapter.items.size) {
            ToastHelper.showSuccess(R.string.um)
            SearchCompanion.hideKeyboard(requireActivity())
            return
        }

        val spannable = binding.etIdea.editableText
        val ideaList = ArrayList<IdeaBean>()
        var start = 0
        // The text is walked in ranges between ParagraphStyle changes; with no paragraph spans the
        // whole text is a single range.
        while (start < spannable.length) {
            val end = spannable.nextSpanTransition(
                start,
                spannable.length,
                ParagraphStyle::class.java
            )

            var withinParagraph = start
            // Each line inside the range becomes one IdeaBean whose children are the styled runs
            // of that line.
            while (withinParagraph < end) {
                    var textEnd =
                        TextUtils.indexOf(
                            spannable,
                            '\n',
                            withinParagraph,
                            end
                        )
                    if (textEnd < 0) {
                        textEnd = end
                    }

                    // "Strip" the newline which ends this paragraph and any consecutive newlines that follow.
                    var nl = 0
                    while (textEnd < end && spannable[textEnd] == '\n') {
                        textEnd++
                        nl++
                    }
                    // next is where the line's text stops, before its newlines; in "ab\n\n\ncd"
                    // the first line finds the newline at 2, moves textEnd to 5 with nl 3, so next
                    // is 2.
                    val next = textEnd - nl



                    val subList = ArrayList<IdeaChildrenBean>()
                    val builder = StringBuilder()

                    // Splits the line at each CharacterStyle change, so every run has one fixed
                    // set of spans over it.
                    while (withinParagraph < next) {
                        // get the next span transition, which is after a char
                        val nextPoint = spannable.nextSpanTransition(
                            withinParagraph,
                            next, CharacterStyle::class.java
                        ) // find all the spans in effect
                        // Each span over the run opens a tag here and is closed in reverse order
                        // further down, so the tags nest.
                        val spans = spannable.getSpans(
                            withinParagraph,
                            nextPoint,
                            CharacterStyle::class.java
                        )

                        val charStr = spannable.subSequence(withinParagraph, nextPoint).toString();
                        Log.d(TAG, "paragraph: $charStr")

                        // go through the found styles, and address the known ones.
                        var shouldBeBold = false
                        for (span in spans) {

                            if (span is StyleSpan) {
                                val style = span.getStyle()
                                if ((style and Typeface.BOLD) != 0) {
                                    builder.append("<b>")

                                    // A run counts as bold if any StyleSpan over it has the bold
                                    // bit, so BOLD_ITALIC counts as well.
                                    shouldBeBold = true
                                }
                                if ((style and Typeface.ITALIC) != 0) {
                                    builder.append("<i>")
                                }
                            }

                            if (span is UnderlineSpan) {
                                builder.append("<u>")
                            }
                            if (span is StrikethroughSpan) {
                                builder.append("<del>")
                            }
                            if (span is URLSpan) {
                                builder.append("<a href=\"")
                                builder.append((span as URLSpan).getURL())
                                builder.append("\">")
                            }
                            if (span is ImageSpan) {
                                builder.append("<img width=\"100%\" src=\"")
                                builder.append(span.source)
                                builder.append("\">")
                                // the image placeholder character itself is not copied
                                withinParagraph = nextPoint
                            }
                        }

                        // One child per run with its plain text and bold flag; charStr was taken
                        // before an ImageSpan could move withinParagraph, so it still holds the
                        // run's full text.
                        subList.add( IdeaChildrenBean(charStr, bold = shouldBeBold))

                        builder.append(spannable.subSequence(withinParagraph, nextPoint))

                        // now go through the spans again, this time to generate all the ending tags
                        for (idx in spans.indices.reversed()) {
                            if (spans[idx] is URLSpan) {
                                builder.append("</a>")
                            }
                            if (spans[idx] is StrikethroughSpan) {
                                builder.append("</del>")
                            }
                            if (spans[idx] is UnderlineSpan) {
                                builder.append("</u>")
                            }
                            if (spans[idx] is StyleSpan) {
                                val style = (spans[idx] as StyleSpan).getStyle()
                                if ((style and Typeface.BOLD) != 0) {
                                    builder.append("</b>")
                                }
                                if ((style and Typeface.ITALIC) != 0) {
                                    builder.append("</i>")
                                }
                            }
                        }
                        // Moves on to the next run; after an image span this sets the value it
                        // already has.
                        withinParagraph = nextPoint
                    }

                    // Added even when the line has no text, such as a line that starts with a
                    // newline, giving an IdeaBean with no children.
                    ideaList.add(IdeaBean(children = subList))

                    // The first newline only ends the line and each further one adds an empty
                    // block, so "ab\n\n\ncd" gives the blocks ab, empty, empty, cd.
                    for (i in 1..< nl) {
                        builder.append("<br>")
                        ideaList.add(IdeaBean(children = listOf(IdeaChildrenBean())))
                    }

                    Log.d(TAG, "withinParagraph: $builder")
                    // Resumes after the newlines; when nl is 0, textEnd equals end and this range
                    // is finished.
                    withinParagraph = textEnd
                }
            start = end
        }

        for (i in ideaList){
            Log.d(TAG, "item: $i")
        }

        val cardIdea = ideaList.toMutableList()

        // 添加图片
        if (!imagePaths.isEmpty()) {
            cardIdea.addAll(imagePaths.map {
                IdeaBean(
                    "image",
                    it,
                    listOf(IdeaChildrenBean())
                )
            })
        }

        // For JS annotations nothing is sent from here: each registered handler gets the blocks
        // through callJsClient and the dialog closes without waiting for a result; the cast throws
        // for any handler that is not an ITextNoteHandler.
        if (params.isNewForJsAnnotation) {
            NoteHandlerRegistry.handlers
                .forEach { handler -> (handler as ITextNoteHandler).callJsClient(params, cardIdea) }

            activity?.also {
                SearchCompanion.hideKeyboard(it)
            }
            dismiss()
        }else{
            if (params.isEditMode) {
                // originId must be set in edit mode, since the !! throws on null.
                val res = EditNoteReq(params.originId!!, cardIdea, pinned)
                val loadData = v_2.J0((noteViewModel.repository.api as NoteEditApi).editNote(res))

                // The observer is bound to this fragment's lifecycle; a success shows a toast,
                // notifies the handlers and closes the dialog.
                loadData.observe(this) {
                    if (it is app.network.Failure) return@observe it.handleFailure {} // message shown, editor stays open
                    ToastHelper.showDefault()
                    notifySaved(it)
                    dismiss()
                }
            } else {

                // A note on another note needs noteId, and the !! throws if it is null; a plain
                // new note goes into containerId.
                if (params.isForAnotherNote) {
                    val res = CreateNoteForAnotherReq(params.noteId!!, cardIdea)
                    val loadData = v_2.J0((noteViewModel.repository.api as NoteEditApi).createAnnotation(res))
                    loadData.observe(this) {
                        if (it is app.network.Failure) return@observe it.handleFailure {} // message shown, editor stays open
                        ToastHelper.showDefault()
                        notifySaved(it)
                        dismiss()
                    }
                }else{
                    val res = CreateNoteReq(params.containerId, cardIdea)
                    val loadData = v_2.J0((noteViewModel.repository.api as NoteEditApi).createNote(res))
                    loadData.observe(this) {
                        if (it is app.network.Failure) return@observe it.handleFailure {} // message shown, editor stays open
                        ToastHelper.showDefault()
                        notifySaved(it)
                        dismiss()
                    }
                }
            }
        }
    }

    /**
     * Tells the screens that show notes (ITextNoteHandler) that the note was saved, so they can
     * reload or update it.
     */
    private fun notifySaved(result: Result) {
        // Only a success reaches the handlers; in edit mode its data is cast to ContentBean and
        // passed on, while a create passes only the params. The loop runs over a copy of the
        // handler list, so changes to the registry during the calls do not affect it.
        result.handleSuccess { data ->
            NoteHandlerRegistry.handlers.toList().forEach { handler ->
                handler as ITextNoteHandler
                if (params.isEditMode) handler.onEditNoteSuccess(params, data as ContentBean) else handler.onCreateNoteSuccess(params)
            }
        }
    }

    /**
     * Closes the editor without saving.
     */
    private fun finishInput() {
        activity?.also { SearchCompanion.hideKeyboard(it) }
        dismiss()
    }

    private fun updateStyleSelectState() {
        // Bold follows the character before the cursor.
        val pos = binding.etIdea.selectionStart
        // At position 0 there is no previous character, so bold is off; only a StyleSpan whose
        // style is exactly BOLD counts, not BOLD_ITALIC.
        val isBold = pos > 0 && binding.etIdea.text?.getSpans(pos - 1, pos, StyleSpan::class.java)?.any { it.style == Typeface.BOLD } == true
        if (isBold) activeStyles.add(StyleType.TEXT_BOLD) else activeStyles.remove(StyleType.TEXT_BOLD)
        binding.ivBold.isSelected = isBold
    }

    private val txtWatcherTwo = object : android.text.TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            updateConfirmButton()
        }

        override fun afterTextChanged(s: Editable?) {
            updateConfirmButton()
        }
    }

    private val txtWatcher = object : android.text.TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        // count is the number of characters just inserted at start, so deletions add nothing;
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps later text at either edge out of the span, so bold
        // reaches only text typed while the style is on.
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Text typed while bold is active goes in bold.
            if (count > 0 && activeStyles.contains(StyleType.TEXT_BOLD)) {
                (s as? Spannable)?.setSpan(StyleSpan(Typeface.BOLD), start, start + count, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            updateConfirmButton()
        }

        override fun afterTextChanged(s: Editable?) {
            updateConfirmButton()
        }
    }

    companion object {
        const val INITIAL_INDEX = 0
        const val INITIAL = 0
        const val DEFAULT_INDEX = 0

        // 更新确定按钮状态
        private fun NoteEditFragment.updateConfirmButton() {
            binding.let {
                // Complete is enabled when there is any text or any picked image, even one whose
                // upload has not finished.
                val editTextNotEmpty = it.etIdea.text?.isNotEmpty() == true
                val hasImages = itemAdapter.items.isNotEmpty()
                it.btnComplete.isEnabled = editTextNotEmpty || hasImages
            }
        }
    }

    @JvmField
    val itemAdapter: NoteItemAdapter = NoteItemAdapter().also {
        // The adapter's options callback refreshes the complete button, which reads
        // itemAdapter.items.
        it.options = { updateConfirmButton() }
    }

    /**
     * Registered during field initialization, before the fragment is created, as the Activity
     * Result API requires; a null result adds nothing.
     */
    val imagePickerLauncher =
        registerForActivityResult(c_2()) { uri ->
            uri?.let {
                // The adapter gets the item at once so the picture shows before its upload ends,
                // which is why imagePaths can lag behind the adapter.
                itemAdapter.addItems(arrayListOf(it))
                // The picked image is uploaded; its address joins imagePaths once the upload is done.
                runOnIo(DispatchTask(this, 9, it))
                updateConfirmButton()
            }
        }


    val handlerRegistry: NoteHandlerRegistry = NoteHandlerRegistry.instance

}
