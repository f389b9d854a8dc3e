/*
 * Holds one ticket's data as a serializable bean, mostly of strings, that callers can read and
 * write either through its public fields or through plain getters and setters. There are three
 * ways to build one: empty, by converting a TicketInfo model, or by copying another
 * TicketInfoBean. The conversion wraps each source text entry in a TextInfoBean and each source
 * document in a DocInfoBean. It fills only some of the fields, so the rest stay at their defaults
 * until a caller sets them. The copy is shallow: lists and nested objects end up shared between
 * the two beans.
 */
package ticket.datamanager.beans;

import io.realm.RealmList;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import ticket.datamanager.DocInformation;
import ticket.datamanager.NominativeData;
import ticket.datamanager.TextInformation;
import ticket.datamanager.model.DocInfoBean;
import ticket.datamanager.model.JourneyBean;
import ticket.datamanager.model.TicketInfo;
import ticket.datamanager.model.TicketMensajePack;

/**
 * The public fields and the accessors reach the same state, so a write through one is seen by the
 * other. No member validates its input or synchronizes access.
 */
public class TicketInfoBean implements Serializable {
	/**
	 * Fixed at 1, so Java serialization keeps reading streams written before a field was added or
	 * removed, leaving added fields at their defaults. A changed field type can still make old
	 * streams unreadable.
	 */
	public static final long serialVersionUID = 1L;

	/**
	 * The TicketInfo constructor never sets this, so it stays false until a caller uses setIda or
	 * setIsIda; both of those write this same field.
	 */
	public boolean				isIda;
	public String				ticketCode;
	public String				purchaseTicketCode;
	public String				sellingDate;
	public String				image2D;
	public String				terminalCode;
	public String				travelDate;
	public String				travelTime;
	public String				arrivalDate;
	public String				arrivalTime;
	public String				originTrainStationCode;
	public String				originTrainStationDescription;
	public String				arrivalTrainStationCode;
	public String				arrivalTrainStationDescription;
	public String				fareCode;
	public String				fareCodeDescription;
	public String				trainCode;
	public String				trainDescription;
	public String				coachNumber;
	public String				seatCode;
	public String				classCode;
	public String				classDescription;
	/**
	 * The TicketInfo constructor fills price and tax from the source's formatted price and
	 * formatted tax. It leaves priceFormatted and taxPriceFormatted below as null.
	 */
	public String				price;
	public String				tax;
	public String				emisionDate;
	public String				outwardTicketCode;
	public String				textAccessControl;
	public boolean				isPMR;
	public String				textPMR;
	/**
	 * When the TicketInfo constructor finishes with a non-null argument, this list is never null,
	 * even if the source has no documents. Under the no-argument constructor it stays null.
	 */
	public List<DocInfoBean>	documents;
	public boolean				isCreditCard;
	public String				creditCardNumber;
	public boolean				isMenu;
	public String				textMenu;
	public boolean				isSpecialMenu;
	public String				textSpecialMenu;
	public boolean				isIncludedCercanias;
	public String				cercaniasTickets;
	public String				sellingApplication;

	/**
	 * Stays null, not empty, when the source has no text entries, so readers must check for null
	 * before iterating.
	 */
	public List<TextInfoBean>	textInformation;

	public String				stateCode;
	public String				stateDescription;
	public String				priceFormatted;
	public String				taxPriceFormatted;
	/**
	 * The TicketInfo constructor does not fill pmrTelephone or the two formatted price fields;
	 * only setters or the copy constructor give them values.
	 */
	public String				pmrTelephone;

	/**
	 * The TicketInfo constructor leaves these two short descriptions, isCombiTrain and journeyAux
	 * unset; callers fill them through setters after conversion.
	 */
	public String				origTrainStationShortDesc;
	public String				arrivalTrainStationShortDesc;
	public boolean				isCombiTrain;
	public List<JourneyBean>	journeyAux;
	public String				occupancyCode;
	public String				occupancyDescription;
	/**
	 * anulacion, fareCodeCommercialClass and fareCodeControlClass are not read from TicketInfo
	 * either, so a converted bean has false and null here until they are set.
	 */
	public boolean				anulacion;
	public String				couponCode;
	public String				fareCodeCommercialClass;
	public String				fareCodeControlClass;
	public String				anyWarning;
	public String				warningText;
	public String				urlPassbook;
	public String				anden;
	/**
	 * A Boolean object rather than a boolean, so it can be null as well as true or false. Unboxing
	 * a null value into a boolean throws NullPointerException.
	 */
	public Boolean				mostrarPrecio;
	/**
	 * Holds whatever RealmList the source returns; neither constructor turns it into a plain list.
	 */
	public RealmList<TicketMensajePack> ticketMensajePack;
	public String				servletPassbook;
	public String				modalidadPago;
	public List<String> 		caracteristicas;
	/**
	 * A String, not a boolean, and read through getIsNominative; no accepted values are checked
	 * anywhere in this class.
	 */
	public String				isNominative;
	public String				linkedTicket;
	public NominativeData		nominativeData;
	public String				displayName;
	/**
	 * Only setters or the copy constructor give this a value; the TicketInfo constructor leaves it
	 * null.
	 */
	public String				travellerOrder;
	public String				CIV;
	public String				transportista;

	public String 				cercaniasCode;

	/**
	 * Leaves every reference field null and every boolean false. Unlike a non-null conversion,
	 * this means no documents list exists yet.
	 */
	public TicketInfoBean() {
	}

	public String getAnden() {
		return anden;
	}

	public String getAnyWarning() {
		return anyWarning;
	}

	public String getArrivalDate() {
		return arrivalDate;
	}

	public String getArrivalTime() {
		return arrivalTime;
	}

	public String getArrivalTrainStationCode() {
		return arrivalTrainStationCode;
	}

	public String getArrivalTrainStationDescription() {
		return arrivalTrainStationDescription;
	}

	public String getArrivalTrainStationShortDesc() {
		return arrivalTrainStationShortDesc;
	}

	public String getCIV() {
		return CIV;
	}

	public List<String> getCaracteristicas() {
		return caracteristicas;
	}

	public String getCercaniasCode() {
		return cercaniasCode;
	}

	public String getCercaniasTickets() {
		return cercaniasTickets;
	}

	public String getClassCode() {
		return classCode;
	}

	public String getClassDescription() {
		return classDescription;
	}

	public String getCoachNumber() {
		return coachNumber;
	}

	public String getCouponCode() {
		return couponCode;
	}

	public String getCreditCardNumber() {
		return creditCardNumber;
	}

	public String getDisplayName() {
		return displayName;
	}

	/**
	 * Getters return the stored reference itself, so a caller that adds to a returned list changes
	 * this bean and any bean copied from it.
	 */
	public List<DocInfoBean> getDocuments() {
		return documents;
	}

	public String getEmisionDate() {
		return emisionDate;
	}

	public String getFareCode() {
		return fareCode;
	}

	public String getFareCodeCommercialClass() {
		return fareCodeCommercialClass;
	}

	public String getFareCodeControlClass() {
		return fareCodeControlClass;
	}

	public String getFareCodeDescription() {
		return fareCodeDescription;
	}

	public String getImage2D() {
		return image2D;
	}

	public String getIsNominative() {
		return isNominative;
	}

	public List<JourneyBean> getJourneyAux() {
		return journeyAux;
	}

	public String getLinkedTicket() {
		return linkedTicket;
	}

	public String getModalidadPago() {
		return modalidadPago;
	}

	/**
	 * getMostrarPrecio and isMostrarPrecio return the same Boolean, which may be null.
	 */
	public Boolean getMostrarPrecio() {
		return mostrarPrecio;
	}

	public NominativeData getNominativeData() {
		return nominativeData;
	}

	public String getOccupancyCode() {
		return occupancyCode;
	}

	public String getOccupancyDescription() {
		return occupancyDescription;
	}

	public String getOrigTrainStationShortDesc() {
		return origTrainStationShortDesc;
	}

	public String getOriginTrainStationCode() {
		return originTrainStationCode;
	}

	public String getOriginTrainStationDescription() {
		return originTrainStationDescription;
	}

	public String getOutwardTicketCode() {
		return outwardTicketCode;
	}

	public String getPmrTelephone() {
		return pmrTelephone;
	}

	public String getPrice() {
		return price;
	}

	public String getPriceFormatted() {
		return priceFormatted;
	}

	public String getPurchaseTicketCode() {
		return purchaseTicketCode;
	}

	public String getSeatCode() {
		return seatCode;
	}

	public String getSellingApplication() {
		return sellingApplication;
	}

	public String getSellingDate() {
		return sellingDate;
	}

	public String getServletPassbook() {
		return servletPassbook;
	}

	public String getStateCode() {
		return stateCode;
	}

	public String getStateDescription() {
		return stateDescription;
	}

	public String getTax() {
		return tax;
	}

	public String getTaxPriceFormatted() {
		return taxPriceFormatted;
	}

	public String getTerminalCode() {
		return terminalCode;
	}

	public String getTextAccessControl() {
		return textAccessControl;
	}

	public List<TextInfoBean> getTextInformation() {
		return textInformation;
	}

	public String getTextMenu() {
		return textMenu;
	}

	public String getTextPMR() {
		return textPMR;
	}

	public String getTextSpecialMenu() {
		return textSpecialMenu;
	}

	public String getTicketCode() {
		return ticketCode;
	}

	public RealmList<TicketMensajePack> getTicketMensajePack() {
		return ticketMensajePack;
	}

	public String getTrainCode() {
		return trainCode;
	}

	public String getTrainDescription() {
		return trainDescription;
	}

	public String getTransportista() {
		return transportista;
	}

	public String getTravelDate() {
		return travelDate;
	}

	public String getTravelTime() {
		return travelTime;
	}

	public String getTravellerOrder() {
		return travellerOrder;
	}

	public String getUrlPassbook() {
		return urlPassbook;
	}

	public String getWarningText() {
		return warningText;
	}

	public boolean isAnulacion() {
		return anulacion;
	}

	public boolean isCombiTrain() {
		return isCombiTrain;
	}

	public boolean isCreditCard() {
		return isCreditCard;
	}

	public boolean isIda() {
		return isIda;
	}

	public boolean isIncludedCercanias() {
		return isIncludedCercanias;
	}

	public boolean isMenu() {
		return isMenu;
	}

	public Boolean isMostrarPrecio() {
		return mostrarPrecio;
	}

	public boolean isPMR() {
		return isPMR;
	}

	public boolean isSpecialMenu() {
		return isSpecialMenu;
	}

	/**
	 * Setters store the given value or reference unchanged, with no null check and no copy, so a
	 * list passed in stays shared with the caller.
	 */
	public void setAnden(String anden) {
		this.anden = anden;
	}

	public void setAnulacion(boolean anulacion) {
		this.anulacion = anulacion;
	}

	public void setAnyWarning(String anyWarning) {
		this.anyWarning = anyWarning;
	}

	public void setArrivalDate(String arrivalDate) {
		this.arrivalDate = arrivalDate;
	}

	public void setArrivalTime(String arrivalTime) {
		this.arrivalTime = arrivalTime;
	}

	public void setArrivalTrainStationCode(String arrivalTrainStationCode) {
		this.arrivalTrainStationCode = arrivalTrainStationCode;
	}

	public void setArrivalTrainStationDescription(
			String arrivalTrainStationDescription) {
		this.arrivalTrainStationDescription = arrivalTrainStationDescription;
	}

	public void setArrivalTrainStationShortDesc(
			String arrivalTrainStationShortDesc) {
		this.arrivalTrainStationShortDesc = arrivalTrainStationShortDesc;
	}

	public void setCIV(String cIV) {
		CIV = cIV;
	}

	public void setCaracteristicas(List<String> caracteristicas) {
		this.caracteristicas = caracteristicas;
	}

	public void setCercaniasCode(String cercaniasCode) {
		this.cercaniasCode = cercaniasCode;
	}

	public void setCercaniasTickets(String cercaniasTickets) {
		this.cercaniasTickets = cercaniasTickets;
	}

	public void setClassCode(String classCode) {
		this.classCode = classCode;
	}

	public void setClassDescription(String classDescription) {
		this.classDescription = classDescription;
	}

	public void setCoachNumber(String coachNumber) {
		this.coachNumber = coachNumber;
	}

	public void setCombiTrain(boolean isCombiTrain) {
		this.isCombiTrain = isCombiTrain;
	}

	public void setCouponCode(String couponCode) {
		this.couponCode = couponCode;
	}

	public void setCreditCard(boolean isCreditCard) {
		this.isCreditCard = isCreditCard;
	}

	public void setCreditCardNumber(String creditCardNumber) {
		this.creditCardNumber = creditCardNumber;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	/**
	 * Replacing the list discards the one built by the TicketInfo constructor. Passing null makes
	 * getDocuments return null again.
	 */
	public void setDocuments(List<DocInfoBean> documents) {
		this.documents = documents;
	}

	public void setEmisionDate(String emisionDate) {
		this.emisionDate = emisionDate;
	}

	public void setFareCode(String fareCode) {
		this.fareCode = fareCode;
	}

	public void setFareCodeCommercialClass(String fareCodeCommercialClass) {
		this.fareCodeCommercialClass = fareCodeCommercialClass;
	}

	public void setFareCodeControlClass(String fareCodeControlClass) {
		this.fareCodeControlClass = fareCodeControlClass;
	}

	public void setFareCodeDescription(String fareCodeDescription) {
		this.fareCodeDescription = fareCodeDescription;
	}

	/**
	 * Same effect as setIsIda below; either name writes isIda.
	 */
	public void setIda(boolean isIda) {
		this.isIda = isIda;
	}

	public void setImage2D(String image2d) {
		image2D = image2d;
	}

	public void setIncludedCercanias(boolean isIncludedCercanias) {
		this.isIncludedCercanias = isIncludedCercanias;
	}

	public void setIsIda(boolean isIda) {
		this.isIda = isIda;
	}

	public void setIsNominative(String isNominative) {
		this.isNominative = isNominative;
	}

	public void setJourneyAux(List<JourneyBean> journeyAux) {
		this.journeyAux = journeyAux;
	}

	public void setLinkedTicket(String linkedTicket) {
		this.linkedTicket = linkedTicket;
	}

	public void setMenu(boolean isMenu) {
		this.isMenu = isMenu;
	}

	public void setModalidadPago(String modalidadPago) {
		this.modalidadPago = modalidadPago;
	}

	/**
	 * Accepts null, which later reads through isMostrarPrecio or getMostrarPrecio pass on
	 * unchanged.
	 */
	public void setMostrarPrecio(Boolean mostrarPrecio) {
		this.mostrarPrecio = mostrarPrecio;
	}

	public void setNominativeData(NominativeData nominativeData) {
		this.nominativeData = nominativeData;
	}

	public void setOccupancyCode(String occupancyCode) {
		this.occupancyCode = occupancyCode;
	}

	public void setOccupancyDescription(String occupancyDescription) {
		this.occupancyDescription = occupancyDescription;
	}

	public void setOrigTrainStationShortDesc(String origTrainStationShortDesc) {
		this.origTrainStationShortDesc = origTrainStationShortDesc;
	}

	public void setOriginTrainStationCode(String originTrainStationCode) {
		this.originTrainStationCode = originTrainStationCode;
	}

	public void setOriginTrainStationDescription(
			String originTrainStationDescription) {
		this.originTrainStationDescription = originTrainStationDescription;
	}

	public void setOutwardTicketCode(String outwardTicketCode) {
		this.outwardTicketCode = outwardTicketCode;
	}

	public void setPMR(boolean isPMR) {
		this.isPMR = isPMR;
	}

	public void setPmrTelephone(String pmrTelephone) {
		this.pmrTelephone = pmrTelephone;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setPriceFormatted(String priceFormatted) {
		this.priceFormatted = priceFormatted;
	}

	public void setPurchaseTicketCode(String purchaseTicketCode) {
		this.purchaseTicketCode = purchaseTicketCode;
	}

	public void setSeatCode(String seatCode) {
		this.seatCode = seatCode;
	}

	public void setSellingApplication(String sellingApplication) {
		this.sellingApplication = sellingApplication;
	}

	public void setSellingDate(String sellingDate) {
		this.sellingDate = sellingDate;
	}

	public void setServletPassbook(String servletPassbook) {
		this.servletPassbook = servletPassbook;
	}

	public void setSpecialMenu(boolean isSpecialMenu) {
		this.isSpecialMenu = isSpecialMenu;
	}

	public void setStateCode(String stateCode) {
		this.stateCode = stateCode;
	}

	public void setStateDescription(String stateDescription) {
		this.stateDescription = stateDescription;
	}

	public void setTax(String tax) {
		this.tax = tax;
	}

	public void setTaxPriceFormatted(String taxPriceFormatted) {
		this.taxPriceFormatted = taxPriceFormatted;
	}

	public void setTerminalCode(String terminalCode) {
		this.terminalCode = terminalCode;
	}

	public void setTextAccessControl(String textAccessControl) {
		this.textAccessControl = textAccessControl;
	}

	public void setTextInformation(List<TextInfoBean> textInformation) {
		this.textInformation = textInformation;
	}

	public void setTextMenu(String textMenu) {
		this.textMenu = textMenu;
	}

	public void setTextPMR(String textPMR) {
		this.textPMR = textPMR;
	}

	public void setTextSpecialMenu(String textSpecialMenu) {
		this.textSpecialMenu = textSpecialMenu;
	}

	public void setTicketCode(String ticketCode) {
		this.ticketCode = ticketCode;
	}

	/**
	 * Keeps the caller's RealmList reference as is, so later changes to that list show through
	 * this bean.
	 */
	public void setTicketMensajePack(
			RealmList<TicketMensajePack> ticketMensajePack) {
		this.ticketMensajePack = ticketMensajePack;
	}

	public void setTrainCode(String trainCode) {
		this.trainCode = trainCode;
	}

	public void setTrainDescription(String trainDescription) {
		this.trainDescription = trainDescription;
	}

	public void setTransportista(String string) {
		this.transportista = string;
	}

	public void setTravelDate(String travelDate) {
		this.travelDate = travelDate;
	}

	public void setTravelTime(String travelTime) {
		this.travelTime = travelTime;
	}

	public void setTravellerOrder(String travellerOrder) {
		this.travellerOrder = travellerOrder;
	}

	public void setUrlPassbook(String urlPassbook) {
		this.urlPassbook = urlPassbook;
	}

	public void setWarningText(String warningText) {
		this.warningText = warningText;
	}

	/**
	 * Converts a TicketInfo field by field. With a null argument the result matches the
	 * no-argument constructor, with documents also null. For example, a source with two text
	 * entries and no documents gives a textInformation holding two TextInfoBean objects, and an
	 * empty, non-null documents list.
	 */
	public TicketInfoBean(
			TicketInfo ticketInfo) {

		// Every assignment in this constructor sits inside this check, so a null argument leaves
		// all fields at their defaults instead of throwing.
		if (ticketInfo != null) {
			this.ticketCode = ticketInfo.getTicketCode();
			this.purchaseTicketCode = ticketInfo.getPurchaseTicketCode();
			this.sellingDate = ticketInfo.getSellingDate();
			this.travelDate = ticketInfo.getTravelDate();
			this.terminalCode = ticketInfo.getTerminalCode();

			this.arrivalDate = ticketInfo.getArrivalDate();

			this.originTrainStationCode = ticketInfo
					.getOriginTrainStationCode();
			this.originTrainStationDescription = ticketInfo
					.getOriginTrainStationDescription();
			this.arrivalTrainStationCode = ticketInfo
					.getArrivalTrainStationCode();
			this.arrivalTrainStationDescription = ticketInfo
					.getArrivalTrainStationDescription();
			this.fareCode = ticketInfo.getFareCode();
			// Some source getters are named differently from the target field, as here and for
			// textPMR and CIV; any new field needs its own pairing written out.
			this.fareCodeDescription = ticketInfo.getFareDescription();
			this.trainCode = ticketInfo.getTrainCode();
			this.trainDescription = ticketInfo.getTrainDescription();
			this.coachNumber = ticketInfo.getCoachNumber();
			this.seatCode = ticketInfo.getSeatCode();
			this.classCode = ticketInfo.getClassCode();
			this.classDescription = ticketInfo.getClassDescription();
			// The formatted source values land in price and tax, not in priceFormatted and
			// taxPriceFormatted, which this constructor leaves null.
			this.price = ticketInfo.getPriceFormatted();
			this.tax = ticketInfo.getTaxPriceFormatted();
			this.emisionDate = ticketInfo.getEmisionDate();
			this.textAccessControl = ticketInfo.getTextAccessControl();
			this.isPMR = ticketInfo.isPMR();
			this.textPMR = ticketInfo.textPMR();
			this.isCreditCard = ticketInfo.isCreditCard();
			this.creditCardNumber = ticketInfo.getCreditCardNumber();
			this.isMenu = ticketInfo.isMenu();
			this.textMenu = ticketInfo.getTextMenu();
			this.isSpecialMenu = ticketInfo.isSpecialMenu();
			this.textSpecialMenu = ticketInfo.getTextSpecialMenu();
			this.isIncludedCercanias = ticketInfo.isIncludedCercanias();
			this.cercaniasTickets = ticketInfo.getCercaniasTickets();
			this.arrivalTime = ticketInfo.getArrivalTime();
			this.image2D = ticketInfo.getImage2D();
			this.travelTime = ticketInfo.getTravelTime();
			this.outwardTicketCode = ticketInfo.getOutwardTicketCode();
			this.sellingApplication = ticketInfo.getSellingApplication();
			// A null or empty source list leaves textInformation null. getTextInformation is
			// called again for the loop below, so it has to return the same non-null entries on
			// that second call.
			if (ticketInfo.getTextInformation() != null
					&& ticketInfo.getTextInformation().size() != 0) {
				this.textInformation = new ArrayList<TextInfoBean>();
			}
			this.couponCode = ticketInfo.getCouponCode();
			// only filled when the source has text entries
			if (this.textInformation != null) {
				// Wraps each source entry in order, so three source entries give three
				// TextInfoBean objects in the same positions.
				for (TextInformation text : ticketInfo.getTextInformation()) {
					this.textInformation.add(new TextInfoBean(text));
				}
			}
			this.stateCode = ticketInfo.getStateCode();
			this.stateDescription = ticketInfo.getStateDescription();
			
			this.occupancyCode = ticketInfo.getOccupancyCode();
			this.occupancyDescription = ticketInfo.getOccupancyDescription();
			// On a freshly built object this test is always true, so a new empty list is always
			// made here. That is why documents ends up empty rather than null when the source has
			// none.
			if (this.documents == null) {
				this.documents = new ArrayList<DocInfoBean>();
			}
			// Requires getDocuments to return a non-null collection. Otherwise the for-each throws
			// NullPointerException and the constructor stops with only part of the fields filled.
			for (DocInformation doc : ticketInfo.getDocuments()) {
				DocInfoBean docInfoBean = new DocInfoBean(doc);
				this.documents.add(docInfoBean);
			}
			this.anyWarning = ticketInfo.getAnyWarning();
			this.warningText = ticketInfo.getWarningText();
			this.urlPassbook = ticketInfo.getUrlPassbook();
			this.anden = ticketInfo.getAnden();
			this.mostrarPrecio = ticketInfo.isMostrarPrecio();
			// ticketMensajePack, caracteristicas and nominativeData take the source's references
			// directly. Text entries and documents are the only values here that get wrapped in
			// new bean objects.
			this.ticketMensajePack = ticketInfo.getTicketMensajePack();
			this.servletPassbook = ticketInfo.getServletPassbook();
			this.modalidadPago = ticketInfo.getModalidadPago();
			this.caracteristicas = ticketInfo.getCaracteristicas();
			// The source's isNominative result is stored in a String field, so it is kept as text,
			// not turned into a flag.
			this.isNominative = ticketInfo.isNominative();
			this.linkedTicket = ticketInfo.getLinkedTicket();
			this.nominativeData = ticketInfo.getNominativeData();
			this.displayName = ticketInfo.getDisplayName();
			this.CIV = ticketInfo.getCiv();
			this.transportista = ticketInfo.getTransportista();
			this.cercaniasCode = ticketInfo.getCercaniasCode();
		}
	}

	/**
	 * Copies each instance field of another bean, including the ones the TicketInfo constructor
	 * leaves unset, such as isIda, journeyAux and travellerOrder. A null argument throws
	 * NullPointerException at the first getter call.
	 */
	public TicketInfoBean(TicketInfoBean bean) {
		this.isIda = bean.isIda();
		this.ticketCode = bean.getTicketCode();
		this.purchaseTicketCode = bean.getPurchaseTicketCode();
		this.sellingDate = bean.getSellingDate();
		this.image2D = bean.getImage2D();
		this.terminalCode = bean.getTerminalCode();
		this.travelDate = bean.getTravelDate();
		this.travelTime = bean.getTravelTime();
		this.arrivalDate = bean.getArrivalDate();
		this.arrivalTime = bean.getArrivalTime();
		this.originTrainStationCode = bean.getOriginTrainStationCode();
		this.originTrainStationDescription = bean.getOriginTrainStationDescription();
		this.arrivalTrainStationCode  = bean.getArrivalTrainStationCode();
		this.arrivalTrainStationDescription = bean.getArrivalTrainStationDescription();
		this.fareCode = bean.getFareCode();
		this.fareCodeDescription = bean.getFareCodeDescription();
		this.trainCode = bean.getTrainCode();
		this.trainDescription = bean.getTrainDescription();
		this.coachNumber = bean.getCoachNumber();
		this.seatCode = bean.getSeatCode();
		this.classCode = bean.getClassCode();
		this.classDescription = bean.getClassDescription();
		this.price = bean.getPrice();
		this.tax = bean.getTax();
		this.emisionDate = bean.getEmisionDate();
		this.outwardTicketCode  = bean.getOutwardTicketCode();
		this.textAccessControl = bean.getTextAccessControl();
		this.isPMR = bean.isPMR();
		this.textPMR = bean.getTextPMR();
		// Shares the source bean's document list, so adding a document through either bean shows
		// up in both.
		this.documents = bean.getDocuments();
		this.isCreditCard = bean.isCreditCard();
		this.creditCardNumber = bean.getCreditCardNumber();
		this.isMenu = bean.isMenu();
		this.textMenu = bean.getTextMenu();
		this.isSpecialMenu = bean.isSpecialMenu();
		this.textSpecialMenu = bean.getTextSpecialMenu();
		this.isIncludedCercanias = bean.isIncludedCercanias();
		this.cercaniasTickets = bean.getCercaniasTickets();
		this.sellingApplication = bean.getSellingApplication();
		// Copies the reference as is, so a null textInformation stays null in the copy, and a
		// non-null list is shared.
		this.textInformation = bean.getTextInformation();
		this.stateCode = bean.getStateCode(); 
		this.stateDescription = bean.getStateDescription(); 
		this.priceFormatted = bean.getPriceFormatted();
		this.taxPriceFormatted = bean.getTaxPriceFormatted();
		this.pmrTelephone = bean.getPmrTelephone();
		this.origTrainStationShortDesc = bean.getOrigTrainStationShortDesc();
		this.arrivalTrainStationShortDesc = bean.getArrivalTrainStationShortDesc();
		this.isCombiTrain = bean.isCombiTrain();
		// journeyAux, caracteristicas, ticketMensajePack and nominativeData are shared in the same
		// way as documents.
		this.journeyAux = bean.getJourneyAux();
		this.occupancyCode = bean.getOccupancyCode();
		this.occupancyDescription = bean.getOccupancyDescription(); 
		this.anulacion = bean.isAnulacion();
		this.couponCode = bean.getCouponCode();
		this.fareCodeCommercialClass = bean.getFareCodeCommercialClass();
		this.fareCodeControlClass = bean.getFareCodeControlClass(); 
		this.anyWarning = bean.getAnyWarning();
		this.warningText = bean.getWarningText();
		this.urlPassbook = bean.getUrlPassbook();
		this.anden = bean.getAnden();
		// Reads through isMostrarPrecio, so a null value is copied as null rather than unboxed.
		this.mostrarPrecio = bean.isMostrarPrecio();
		this.ticketMensajePack = bean.getTicketMensajePack();
		this.servletPassbook = bean.getServletPassbook();
		this.modalidadPago = bean.getModalidadPago();
		this.caracteristicas = bean.getCaracteristicas();
		this.isNominative = bean.getIsNominative();
		this.linkedTicket = bean.getLinkedTicket();
		this.nominativeData = bean.getNominativeData();
		this.displayName = bean.getDisplayName();
		// Reads the public field directly; the value is the one getTravellerOrder would return.
		this.travellerOrder = bean.travellerOrder;
		this.CIV = bean.getCIV();
		this.transportista = bean.getTransportista();
		this.cercaniasCode = bean.getCercaniasCode();
	}



}
