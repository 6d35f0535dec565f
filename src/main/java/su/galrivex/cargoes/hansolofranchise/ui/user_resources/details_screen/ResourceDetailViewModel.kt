/*
 * Drives the detail screen of one user resource (a driver, truck or trailer): it loads the
 * resource and, for trucks with the feature enabled, its individual limits, then routes clicks
 * into model calls or one-shot events. All screen data lives in the mutable screenState, which
 * each step replaces with a copy and then publishes through updateScreenState to the StateFlow the
 * UI collects. Navigation, dialogs, toasts and file opening go through an unlimited channel read
 * as a flow. Edit clicks turn a Document into screen data through the extension functions at the
 * bottom of the file and send it as an event. Construction builds the tab list and initial page
 * first, and init then starts both loads.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.details_screen

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.entities.resource_type.ResourceTypeCode
import su.galrivex.cargoes.hansolofranchise.core.entities.security_check.SecurityCheckStatus
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.Contract
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.Document
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.DriverInfo
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.DriverInfoResponse
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.InfoResponse
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.Page
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.PageFile
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.ResourceCheckResult
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.ResourceHeader
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.SectionType
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.TrailerInfo
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.TrailerInfoResponse
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.TruckInfo
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.TruckInfoResponse
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.add_driver.LicenseData
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.add_driver.PassportData
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.add_driver.PassportType
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.add_driver.UploadableFile
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionError
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.di.provideModel
import su.galrivex.cargoes.hansolofranchise.model.user_features.UserFeaturesModel
import su.galrivex.cargoes.hansolofranchise.model.user_resources.UserResourcesModel
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.TabItem
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_driver_screen.ContractsScreenData
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_driver_screen.DriverLicenseScreenData
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_driver_screen.PassportScreenData
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_resource.data.UsageContractData
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_resource.data.VehiclePassportData
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_resource.data.VehicleRegCertData
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.details_screen.individual_limit.IndividualLimitGenerator
import su.galrivex.cargoes.hansolofranchise.utils.downloads.FileDownloader
import su.galrivex.cargoes.hansolofranchise.utils.errors.ExecutionErrorUtils
import su.galrivex.cargoes.hansolofranchise.utils.view.showToast

/**
 * Also acts as the FileDownloader listener, so download results come back through onFileExists and
 * onDownloadingStarted.
 */
class ResourceDetailViewModel(
    private val tabItem: TabItem,
    private val detailTab: DetailTabs?,
    internal val resourceId: String,
    private val needReload: Boolean,
    private val resourceModel: UserResourcesModel,
    private val userFeaturesModel: UserFeaturesModel
) : ViewModel(), FileDownloader.FileDownloaderListener {
    /**
     * Single source of truth for the screen; a change is only seen by the UI after
     * updateScreenState copies it into the flow. It is built from constructor values only, so
     * createTabs and getInitPage can run here.
     */
    private var screenState = DetailScreenState(
        page = getInitPage(),
        tabs = createTabs()
    )
    private val _mutableScreenState = MutableStateFlow(screenState)
    val screenStateFlow: StateFlow<DetailScreenState> = _mutableScreenState.asStateFlow()
    /**
     * The ViewModel passes itself as the listener, so downloads started here report back to this
     * instance.
     */
    private val fileDownloader = FileDownloader(this)
    /**
     * With UNLIMITED capacity send never suspends, so events queue until the screen collects them;
     * receiveAsFlow hands each event to a single collector.
     */
    internal val _eventChannel = Channel<UserResourceDetailScreenEvent>(capacity = Channel.UNLIMITED)
    val eventChannel: Flow<UserResourceDetailScreenEvent> = _eventChannel.receiveAsFlow()

    /**
     * Kept so that a new load cancels the previous one and stale results cannot overwrite newer
     * state.
     */
    private var loadInfoDataJob: Job? = null
    private var loadIndividualLimitsJob: Job? = null

    /**
     * Read from the latest screenState rather than from the published flow.
     */
    val currentIndividualLimitId
        get() = screenState.currentIndividualLimitId

    /**
     * Must stay below the field declarations: Kotlin runs initializers in declaration order, and
     * the loads publish through _mutableScreenState.
     */
    init {
        loadData()
        // Starts the limits request in parallel; a successful loadData calls loadIndividualLimits
        // again, which cancels this job and restarts it.
        loadIndividualLimits()
    }

    /**
     * На тач по кнопке переподключения. Загружает данные о ресурсе (и о лимитах, если они доступны)
     *
     */
    fun onTryAgainButtonClicked() {
        loadData()
        loadIndividualLimits()
    }

    /**
     * На тач по кнопке переподключения в окне лимитов.
     * Получает данные об индивидуальных лимитах
     */
    fun onTryAgainLimitsClicked() {
        loadIndividualLimits()
    }

    /**
     * На тач по инстуркции к приложению лимитов
     *
     */
    fun onShowLimitEditingModes() {
        viewModelScope.launch {
            _eventChannel.send(UserResourceDetailScreenEvent.ShowLimitEditingModes)
        }
    }

    /**
     * На тач по кнопке подсказки
     *
     * @param header - подсказки и заголовок
     */
    fun onHeaderHintClicked(header: ResourceHeader) {
        viewModelScope.launch {
            _eventChannel.send(UserResourceDetailScreenEvent.OpenHintBottomSheet(header.title, header.hint))
        }
    }

    /**
     * На тач по кнопке просмотра документа
     *
     * @param sectionType - тип документа
     * @param file - файл документа
     *
     * @return корутина загрузки
     */
    fun onScanClicked(sectionType: SectionType, file: PageFile) = viewModelScope.launch {
        // Exhaustive mapping of the screen's tab to the resource type the scan URL needs.
        val resourceType = when (tabItem) {
            TabItem.Drivers -> ResourceTypeCode.DRIVER
            TabItem.Trailers -> ResourceTypeCode.TRAILER
            TabItem.Trucks -> ResourceTypeCode.TRUCK
        }
        // Without a fileId nothing is requested; without a fileName the URL is still fetched but
        // no download starts.
        val fileId = file.fileId ?: return@launch
        val url = resourceModel.getDocumentScanUrl(
            id = fileId,
            resourceType = resourceType,
            sectionType = sectionType
        )
        val fileName = file.fileName
        if (fileName != null) {
            sendDownloadResourceDetailsFileEvent(fileName, url)
        }
    }

    override fun onFileExists(uri: Uri?, mimeType: String?) {
        // A null uri is ignored; otherwise the screen is asked to open the file with the reported
        // MIME type.
        if (uri == null) return
        viewModelScope.launch {
            _eventChannel.send(
                UserResourceDetailScreenEvent.OpenFile(uri, mimeType)
            )
        }
    }

    override fun onDownloadingStarted(fileName: String) {
        showToast(
            ResourcesUtils.getString(R.string.description_file_downloading_started, fileName)
        )
    }

    /**
     * На тач по кнопке редактирования о ресурсе.
     * В зависимости от типа ресурса редактирует информацию о ресурсе или пользователе
     */
    fun onInfoEditClicked() {
        // Nothing happens without loaded data; an info type other than the three below is also
        // ignored.
        val info = screenState.data?.info ?: return

        when (info) {
            is TrailerInfo -> viewModelScope.launch {
                infoEditTrailer(info)
            }

            is TruckInfo -> viewModelScope.launch {
                infoEditTruck(info)
            }

            is DriverInfo -> viewModelScope.launch {
                infoEditDriver(info)
            }
        }
    }

    /**
     * На обновление документов - обновляет состояние
     *
     * @param document
     */
    fun onDocumentUpdated(document: Document?) {
        if (document == null) return
        // Each document whose type code equals the new one's is replaced; when both codes are null
        // they also count as equal.
        val updatedDocuments = screenState
            .data
            ?.documents
            ?.map {
                if (it.type?.code == document.type?.code) {
                    document
                } else {
                    it
                }
            }

        // Only the three known response types are copied with the new list; any other type sets
        // data to null.
        val data = screenState.data ?: return
        val updatedResource = when (data) {
            is TrailerInfoResponse -> data.copy(documents = updatedDocuments)
            is TruckInfoResponse -> data.copy(documents = updatedDocuments)
            is DriverInfoResponse -> data.copy(documents = updatedDocuments)
            else -> null
        }
        screenState = screenState.copy(data = updatedResource)
        updateScreenState()
    }

    /**
     * На тач по уделению записи
     */
    fun onDeleteClicked() {
        sendEvent(UserResourceDetailScreenEvent.ShowDeleteResourceDialog)
    }

    /**
     * На подтвержднеие удаления ресурса - отправляет клик на удаление ресурса
     */
    fun onDeleteConfirmed() {
        // The loader stays on after a successful delete while the screen closes; only the error
        // paths clear it.
        setScreenLoading()
        when (tabItem) {
            TabItem.Drivers -> deleteDriver()
            TabItem.Trucks -> deleteTruck()
            TabItem.Trailers -> deleteTrailer()
        }
    }

    /**
     * На тач по кнопке редактирования документа
     *
     * @param document - документ
     */
    fun onDocumentEditClicked(document: Document) {
        // Defaults to false when no data or no available operations are loaded.
        val skipScanValidation = screenState.data?.availableOperations?.skipScanValidation ?: false
        // Driver-only handlers return unless the data is a DriverInfoResponse, vehicle handlers
        // return when it is one, and other section types are ignored.
        when (document.type) {
            SectionType.DriverLicense -> {
                onLicenseEditClick(document, skipScanValidation)
            }

            SectionType.Passport -> {
                onPassportEditClicked(PassportType.Passport, document, skipScanValidation)
            }

            SectionType.InternationalPassport -> {
                onPassportEditClicked(PassportType.InternationalPassport, document, skipScanValidation)
            }

            SectionType.Contracts -> {
                onContractEditClicked(document, skipScanValidation)
            }

            SectionType.VehicleRegistrationCertificate -> {
                onVehicleRegCertEditClicked(document, skipScanValidation)
            }

            SectionType.VehiclePassport -> {
                onVehiclePassportEditClicked(document, skipScanValidation)
            }

            else -> Unit
        }
    }

    /**
     * На тач по кнопке редактирования договора
     *
     * @param contract - сведения о контракте
     */
    fun onContractEditClicked(contract: Contract) {
        val skipScanValidation = screenState.data?.availableOperations?.skipScanValidation ?: false
        // Driver contracts are edited through onDocumentEditClicked instead, which opens the
        // contracts screen.
        if (tabItem == TabItem.Drivers) return
        viewModelScope.launch {
            val data = UsageContractData(
                resourceId = resourceId,
                contract = contract,
                tabItem = tabItem,
                skipScanValidation = skipScanValidation
            )
            _eventChannel.send(
                UserResourceDetailScreenEvent.OpenUsageContractScreen(data)
            )
        }
    }

    /**
     * Реагирует на смену страницы
     *
     * @param page - номер страницы
     */
    fun onTabChanged(page: Int) {
        // page is an index into the list built by createTabs, not a DetailTabs value.
        screenState = screenState.copy(page = page)
        updateScreenState()
    }

    /**
     * На тач по кнопке назад
     */
    fun onBackClicked() {
        goBack()
    }

    /**
     * Закрывает нотификации
     */
    fun onCloseGlobalNotificationsClick() {
        screenState = screenState.copy(isGlobalNotificationsVisible = false)
        updateScreenState()
    }

    /**
     * На тач по статусу верификации ресурса
     *
     * @param securityCheckStatus - статус проверки ресурса
     */
    fun onStatusClicked(securityCheckStatus: ResourceCheckResult?) {
        when (securityCheckStatus?.status?.status) {
            // Switches to index 1 of the tab list from createTabs.
            SecurityCheckStatus.HAS_REMARK, SecurityCheckStatus.NOT_ENOUGH_DOCUMENTS -> onTabChanged(
                1
            )

            SecurityCheckStatus.READY_TO_VERIFICATION -> {
                // The status matched, so the object is non-null; the check is only for the
                // compiler's smart cast.
                if (securityCheckStatus != null) {
                    sendResourceToCheck(securityCheckStatus)
                }
            }

            else -> Unit
        }
    }

    /**
     * Загружает данные о ресурсе
     */
    private fun loadData() {
        // Cancelling first means a retry tapped during a load keeps only the newest request.
        loadInfoDataJob?.cancel()
        loadInfoDataJob = viewModelScope.launch {
            // Only sets isLoading; isError stays as it was until a success clears it.
            setScreenLoading()
            val either = resourceModel.getResourceById(resourceId, tabItem)
            when (either) {
                is ExecutionResult.Success -> {
                    setScreenSuccess(either.data)
                    // Limits are reloaded after the resource arrives, which cancels any limits job
                    // started before.
                    loadIndividualLimits()
                }

                is ExecutionResult.Error -> handleError(either.error)
            }
        }
    }

    /**
     * Выбор экрана в случе успеха
     *
     * @param data - данные об экране
     */
    private fun setScreenSuccess(data: InfoResponse?) {
        // Notifications are shown only for a non-null, non-empty list. This also runs after
        // sending for check, so a closed banner can reappear.
        val hasGlobalNotifications = data?.globalNotifications.isNullOrEmpty().not()

        screenState = screenState.copy(
            isLoading = false,
            isError = false,
            isGlobalNotificationsVisible = hasGlobalNotifications,
            data = data
        )
        updateScreenState()
    }

    /**
     * Обрабатывает ошибку
     *
     * @param error - ошибка
     */
    private fun handleError(error: ExecutionError) {
        // Expected errors show their message and close the screen; any other error shows the error
        // state with its retry button.
        if (error is ExecutionError.Expected) {
            showError(error)
            goBack()
        } else {
            setScreenError()
        }
    }

    /**
     * Закрывает текущий экран.
     * В зависимости от значения переменной `needReload` выбирает `GoBackWithReload` либо `GoBack`
     */
    private fun goBack() {
        if (needReload) {
            sendEvent(UserResourceDetailScreenEvent.GoBackWithReload)
        } else {
            sendEvent(UserResourceDetailScreenEvent.GoBack)
        }
    }

    /**
     * Отображает экран ошибки
     */
    private fun setScreenError() {
        // Clears isLoading too, so the retry button replaces the loader.
        screenState = screenState.copy(isError = true, isLoading = false)
        updateScreenState()
    }

    private fun sendDownloadResourceDetailsFileEvent(fileName: String, fileUrl: String) {
        // Starts the download directly; the outcome comes back through the listener callbacks
        // above.
        fileDownloader.downloadFile(fileUrl, fileName)
    }

    /**
     * Отображает лоадер
     */
    private fun setScreenLoading() {
        screenState = screenState.copy(isLoading = true)
        updateScreenState()
    }

    /**
     * Отображает лоадер c заглушками
     */
    private fun setScreenLoadingForDetails() {
        screenState = screenState.copy(hasLoadingForDetails = true)
        updateScreenState()
    }

    /**
     * Обновляет состояние экрана
     */
    private fun updateScreenState() {
        // StateFlow drops a value equal to the current one, so an unchanged copy does not notify
        // collectors.
        _mutableScreenState.value = screenState
    }

    /**
     * Загружает список индивидуальных лимитов
     */
    private fun loadIndividualLimits() {
        // Skips the request whenever the limits tab is hidden.
        if (hasLimitsTabIsNotVisible()) return
        loadIndividualLimitsJob?.cancel()

        loadIndividualLimitsJob = viewModelScope.launch {
            setScreenLoadingForDetails()
            val individualLimits = getIndividualLimits()
            // The first limit becomes the selected one; an empty or missing list leaves the id
            // null.
            val firstIndividualLimit = individualLimits?.firstOrNull()
            val individualLimitGenerator = IndividualLimitGenerator()
            val generatedIndividualLimits =
                individualLimitGenerator.generateIndividualLimitDetails(individualLimits)
            // Only a failed request counts as an error: a successful empty list gives
            // hasErrorForDetails false with a null individualLimitId.
            val hasNoLimits = individualLimits == null
            screenState = screenState.copy(
                individualLimitDetails = generatedIndividualLimits,
                hasLoadingForDetails = false,
                individualLimitId = firstIndividualLimit?.id,
                hasErrorForDetails = hasNoLimits
            )
            updateScreenState()
        }
    }

    /**
     * Получает список индивидуальных лимитов
     *
     * @return список лимитов или null
     */
    private suspend fun getIndividualLimits() = when (
        val either =
            resourceModel.getIndividualLimitsByTruckId(resourceId)
    ) {
        is ExecutionResult.Success -> either.data.items

        is ExecutionResult.Error -> null
    }

    /**
     * Генерирует вкладки
     *
     * @return - список вкладок
     */
    private fun createTabs(): List<DetailTabs> {
        // Keeps the declaration order of DetailTabs and drops only LimitsTab when it is hidden.
        return DetailTabs.entries.filter {
            if (hasLimitsTabIsNotVisible() && it == DetailTabs.LimitsTab) return@filter false
            return@filter true
        }
    }

    /**
     * Получает номер страницы, на которую пользователь хочет перейти
     *
     * @return номер страницы
     */
    private fun getInitPage(): Int {
        // No requested tab opens the first page.
        if (detailTab == null) return 0

        // A requested tab that is hidden is not in the list, so indexOf gives -1 and the screen
        // opens on page 0, e.g. LimitsTab requested for a trailer.
        val tab = createTabs().indexOf(detailTab)
        if (tab == -1) return 0
        else return tab
    }

    /**
     * Проверяет, скрыта ли вкладка лимитов
     *
     * @return скрыта ли вкладка лимитов
     */
    private fun hasLimitsTabIsNotVisible(): Boolean {
        // True for every driver and trailer whatever the feature flag says; for trucks it is true
        // only when the flag is off.
        return tabItem != TabItem.Trucks || !userFeaturesModel.isIndividualLimits
    }

    /**
     * На тач по кнопке редактирования контракта водителя
     *
     * @param document - сведения о договорах
     */
    private fun onContractEditClicked(document: Document, skipScanValidation: Boolean) {
        // Only driver data has contracts edited this way; for vehicles the click is ignored.
        if (screenState.data !is DriverInfoResponse) return
        viewModelScope.launch {
            // Pages that do not convert are left out, so the list may be empty.
            val contractsData = document.toDriverContracts()
            val data = ContractsScreenData(
                resourceId = resourceId,
                files = contractsData,
                skipScanValidation = skipScanValidation
            )
            _eventChannel.send(
                UserResourceDetailScreenEvent.OpenContactsScreen(data)
            )
        }
    }

    /**
     * На тач по кнопке редактирования номера водительского удостоверения
     *
     * @param document - сведения о водительском удостоверении
     */
    private fun onLicenseEditClick(document: Document, skipScanValidation: Boolean) {
        if (screenState.data !is DriverInfoResponse) return
        viewModelScope.launch {
            // toLicense can yield null when required fields are missing, and that null is passed
            // on unchanged.
            val license = document.toLicense()
            val data = DriverLicenseScreenData(
                resourceId = resourceId,
                licenseData = license,
                skipScanValidation = skipScanValidation
            )
            _eventChannel.send(
                UserResourceDetailScreenEvent.OpenDriverLicenseScreen(data)
            )
        }
    }

    /**
     * На тач по кнопке редактирования паспорта
     *
     * @param passportType - тип паспорта
     * @param document - сведения о паспорте
     */
    private fun onPassportEditClicked(
        passportType: PassportType,
        document: Document,
        skipScanValidation: Boolean
    ) {
        val data = screenState.data
        if (data !is DriverInfoResponse) return
        // The passport screen needs the driver's birthday; without it nothing opens.
        val birthday = data.info?.birthday ?: return
        viewModelScope.launch {
            // A null result from toPassportData is passed on as is.
            val passport = document.toPassportData(passportType)
            val data = PassportScreenData(
                resourceId = resourceId,
                birthday = birthday,
                passportData = passport,
                skipScanValidation = skipScanValidation
            )
            _eventChannel.send(
                UserResourceDetailScreenEvent.OpenPassportScreen(data)
            )
        }
    }

    /**
     * На тач по свидетельство о регистрации транспортного средства
     *
     * @param document - сведения о регистрации транспортного средства
     * @param skipScanValidation - нужно ли пропускать валидацию скана
     */
    private fun onVehicleRegCertEditClicked(
        document: Document,
        skipScanValidation: Boolean
    ) {
        // Vehicle documents only; a driver's data makes the click do nothing.
        if (screenState.data is DriverInfoResponse) return
        val isMultiServiceConnected = userFeaturesModel.isMultiServiceConnected
        // Each summary field may be null and is passed on that way.
        val vehicleRegCertData = document.summary
        val data = VehicleRegCertData(
            resourceId = resourceId,
            documentId = vehicleRegCertData?.documentId,
            serial = vehicleRegCertData?.serial,
            number = vehicleRegCertData?.number,
            pinCode = vehicleRegCertData?.pinCode,
            scans = document.scans,
            skipScanValidation = skipScanValidation,
            multiServiceConnected = isMultiServiceConnected,
            tabItem = tabItem
        )
        viewModelScope.launch {
            _eventChannel.send(
                UserResourceDetailScreenEvent.OpenVehicleRegCertScreen(data)
            )
        }
    }

    /**
     * На тач по кнопке редактирования паспорта
     *
     * @param document - сведения о паспорте
     * @param skipScanValidation - нужно ли пропускать валидацию скана
     */
    private fun onVehiclePassportEditClicked(document: Document, skipScanValidation: Boolean) {
        if (screenState.data is DriverInfoResponse) return

        val data = VehiclePassportData(
            resourceId = resourceId,
            scans = document.scans,
            skipScanValidation = skipScanValidation,
            tabItem = tabItem
        )

        viewModelScope.launch {
            _eventChannel.send(
                UserResourceDetailScreenEvent.OpenVehiclePassportScreen(data)
            )
        }
    }

    /**
     * Отправлет событие на экран
     *
     * @param event - событие на экран
     */
    private fun sendEvent(event: UserResourceDetailScreenEvent) = viewModelScope.launch {
        // Launched so that callers need not suspend; send on the unlimited channel does not wait.
        _eventChannel.send(event)
    }

    /**
     * Удаляет водителя
     */
    private fun deleteDriver() = viewModelScope.launch {
        // On error the loader set by onDeleteConfirmed is cleared and a message shown; on success
        // the screen closes with a reload.
        when (val either = resourceModel.deleteDriver(resourceId)) {
            is ExecutionResult.Error -> {
                screenState = screenState.copy(isLoading = false)
                updateScreenState()
                showError(either.error)
            }

            is ExecutionResult.Success -> {
                val message =
                    ResourcesUtils.getString(R.string.description_driver_successfully_deleted)
                showResourceDeleted(message)
            }
        }
    }

    /**
     * Удаляет прицеп
     */
    private fun deleteTrailer() = viewModelScope.launch {
        // Same flow as deleteDriver, for trailers.
        when (val either = resourceModel.deleteTrailerInfo(resourceId)) {
            is ExecutionResult.Error -> {
                screenState = screenState.copy(isLoading = false)
                updateScreenState()
                showError(either.error)
            }

            is ExecutionResult.Success -> {
                val message =
                    ResourcesUtils.getString(R.string.description_trailer_successfully_deleted)
                showResourceDeleted(message)
            }
        }
    }

    /**
     * Удаляет грузовик
     */
    private fun deleteTruck() = viewModelScope.launch {
        // Same flow as deleteDriver, for trucks.
        when (val either = resourceModel.deleteTruckInfo(resourceId)) {
            is ExecutionResult.Error -> {
                screenState = screenState.copy(isLoading = false)
                updateScreenState()
                showError(either.error)
            }

            is ExecutionResult.Success -> {
                val message =
                    ResourcesUtils.getString(R.string.description_truck_successfully_deleted)
                showResourceDeleted(message)
            }
        }
    }

    /**
     * Оптравляет данные об ивентах в результате ошибки
     *
     * @param error - описание ошибки
     */
    private fun showError(error: ExecutionError) {
        // Turns the error into user text before sending it to the screen.
        val message = ExecutionErrorUtils.getMessageByExecutionError(error)
        sendEvent(UserResourceDetailScreenEvent.ShowErrorMessage(message))
    }

    /**
     * Отправляет событие о том, что ресурс удален
     *
     * @param message - сообщение об удалении
     */
    private fun showResourceDeleted(message: String) {
        // The message event is queued before the navigation event, so it is sent ahead of the
        // screen closing.
        sendEvent(UserResourceDetailScreenEvent.ShowResourceDeletedMessage(message))
        sendEvent(UserResourceDetailScreenEvent.GoBackWithReload)
    }

    /**
     * Отправляет ресурсу на проверку
     *
     * @param securityCheckStatus - детали проверки безопасности
     */
    private fun sendResourceToCheck(securityCheckStatus: ResourceCheckResult) =
        viewModelScope.launch {
            // sendingResult stays set while the request runs and is cleared only after a
            // success or an error result. Without a contractId nothing is sent.
            val contractId = securityCheckStatus.contractId ?: return@launch
            screenState = screenState.copy(sendingResult = securityCheckStatus)
            updateScreenState()

            // A success replaces the screen data through setScreenSuccess, which also clears the
            // loading and error flags; an error only shows a message and keeps the old data.
            when (
                val either = resourceModel.sendResourceToCheck(
                    tabItem = tabItem,
                    resourceId = resourceId,
                    contractId = contractId
                )
            ) {
                is ExecutionResult.Error -> showError(either.error)
                is ExecutionResult.Success -> setScreenSuccess(either.data)
            }

            screenState = screenState.copy(sendingResult = null)
            updateScreenState()
        }

    /**
     * Holds the screen arguments and builds the ViewModel with models taken from provideModel.
     */
    class Factory(
        private val tabItem: TabItem,
        private val detailTab: DetailTabs?,
        private val resourceId: String,
        private val needReload: Boolean
    ) : ViewModelProvider.NewInstanceFactory() {

        /**
         * The cast is unchecked because this ViewModel is returned whatever modelClass asks for.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ResourceDetailViewModel(
                tabItem = tabItem,
                detailTab = detailTab,
                resourceId = resourceId,
                needReload = needReload,
                resourceModel = provideModel<UserResourcesModel>(),
                userFeaturesModel = provideModel<UserFeaturesModel>()
            ) as T
        }
    }
}

/**
 * Null for a missing page or a page without a file; a missing file name becomes an empty string,
 * and the third argument is always null.
 */
fun Page?.toUploadableFile(): UploadableFile? {
    val file = this?.file ?: return null
    return UploadableFile(
        name = file.fileName ?: "",
        fileId = file.fileId,
        null
    )
}

/**
 * Null unless summary, number and issueDate are present; serial, authority and scan pages may be
 * null, and a missing page gives a null UploadableFile.
 */
fun Document?.toPassportData(passportType: PassportType): PassportData? {
    if (this == null) return null

    val summary = this.summary ?: return null
    val id = summary.documentId

    val documentNumber = summary.number ?: return null
    val documentSerial = summary.serial

    val issuingAuthority = summary.issuingAuthority
    val authorityCode = summary.issuingAuthorityCode

    val issueDate = summary.issueDate ?: return null

    val scans = this.scans
    val firstPage = scans?.firstPage.toUploadableFile()
    val secondPage = scans?.secondPage.toUploadableFile()

    return PassportData(
        id = id,
        passportType = passportType,
        serial = documentSerial,
        number = documentNumber,
        issueDate = issueDate,
        issuingAuthorityCode = authorityCode,
        issuingAuthority = issuingAuthority,
        firstPage = firstPage,
        secondPage = secondPage
    )
}

/**
 * Stricter than the passport mapping: serial is required too, so a summary without serial gives
 * null.
 */
fun Document?.toLicense(): LicenseData? {
    if (this == null) return null

    val summary = this.summary ?: return null
    val id = summary.documentId

    val documentNumber = summary.number ?: return null
    val documentSerial = summary.serial ?: return null

    val issueDate = summary.issueDate ?: return null

    val scans = this.scans

    val firstScan = scans?.firstPage.toUploadableFile()
    val secondScan = scans?.secondPage.toUploadableFile()

    return LicenseData(
        id = id,
        number = documentNumber,
        serial = documentSerial,
        issueDate = issueDate,
        firstPage = firstScan,
        secondPage = secondScan
    )
}

/**
 * Returns an empty list for a null document or missing scans; pages that do not convert are
 * dropped, e.g. three pages with one lacking a file give two entries.
 */
fun Document?.toDriverContracts(): List<UploadableFile> {
    if (this == null) return emptyList()
    return this.contractScans?.scans?.mapNotNull { page -> page.toUploadableFile() } ?: emptyList()
}
